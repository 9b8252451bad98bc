package app.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;

import app.graphics.color.BlendMode;
import app.graphics.color.ColorBlending;
import app.input.touch.config.TouchConfig;
import com.cyphercove.coveprefs.utils.MultiColor;
import com.cyphercove.doublehelix.R;

/**
 * Copies preferences into Settings when the screen switches, and re-derives the scene color
 * from battery level or charging state each frame.
 */
public final class WallpaperSettings extends PreferenceReader implements HelixScreen.ScreenListener {

    public static boolean tripleTapEnabled = true;

    public boolean usesBatteryLevel, usesCharging;
    public float lastLevel;
    public boolean lastPlugged;

    public final Context context;
    public final SharedPreferences prefs;
    public final TouchConfig battery;

    public MultiColor sceneColor;
    public final MultiColor.Definition sceneColorDefinition;

    public WallpaperSettings(Context context, SharedPreferences prefs){
        this.context = context;
        this.prefs = prefs;
        battery = new TouchConfig(context, 10f, .5f);
        sceneColorDefinition = new MultiColor.Definition(this.context, R.array.multicolor_definition, null);
    }

    public final static c.c.a.m.b
            scratchColor1 = new c.c.a.m.b(),
            scratchColor2 = new c.c.a.m.b();

    @Override
    public void onUpdate(float delta) {

        // levelCountdown and pluggedCountdown count down by frame time. updateColors polls the
        // battery once a counter reaches zero and then resets it to its interval.
        battery.levelCountdown -= delta;
        battery.pluggedCountdown -= delta;

        // With onlyIfChanged true, recoloring happens only when the polled level or plug state has
        // changed.
        updateColors(true);
    }

    @Override
    public void onSwitch() {
        // Each cast needs the stored preference to have the expected type, otherwise a
        // ClassCastException is thrown.
        tripleTapEnabled = (Boolean) getPreference(this, prefs, R.string.key_triple_tap, Boolean.class);

        sceneColor = new MultiColor(
                sceneColorDefinition,
                (String) getPreference(this, prefs, R.string.key_scene_color, String.class));

        // These flags control which battery values updateColors polls, so they must be set before
        // the call below.
        int colorType = sceneColor.getType();
        usesBatteryLevel = colorType == 1;
        usesCharging = colorType == 2;
        // false forces a full recolor, which includes the fixed type 0 color that per-frame calls
        // skip.
        updateColors(false);

        // A stored value n gives n / 9 + 0.05, so 0 gives 0.05 and 9 gives 1.05.
        Settings.rotationSpeed =
                ((Number) getPreference(this, prefs, R.string.key_rotation_speed, Integer.class)).floatValue() / 9f
                        + 0.05f;

        Settings.depthOfField = (Boolean) getPreference(this, prefs, R.string.key_depth_of_field, Boolean.class);
        Settings.bloom = (Boolean) getPreference(this, prefs, R.string.key_bloom, Boolean.class);
        Settings.filmGrainEffect = (Boolean) getPreference(this, prefs, R.string.key_film_grain, Boolean.class);
        Settings.scanLineEffect = (Boolean) getPreference(this, prefs, R.string.key_scan_lines, Boolean.class);
        Settings.borderEffect = (Boolean) getPreference(this, prefs, R.string.key_vignette, Boolean.class);
        Settings.chromaticAberration = (Boolean) getPreference(this, prefs, R.string.key_chromatic_aberration, Boolean.class);
        // A stored value of 10 gives 1000 particles.
        Settings.particleCount = ((Number) getPreference(this, prefs,R.string.key_particle_count, Integer.class)).intValue() * 100;
        Settings.flipHorizontal = (Boolean) getPreference(this, prefs, R.string.key_flip_horizontal, Boolean.class);
        Settings.flipVertical = (Boolean) getPreference(this, prefs, R.string.key_flip_vertical, Boolean.class);
        Settings.pseudoScrolling = (Boolean) getPreference(this, prefs, R.string.key_psuedo_scrolling, Boolean.class);
    }

    public final void updateColors(boolean onlyIfChanged) {
        boolean didUpdate = false;

        if (usesBatteryLevel){
            if (battery.levelCountdown <= 0f) {
                battery.levelCountdown = battery.levelInterval;
                // registerReceiver with a null receiver returns the sticky battery intent without
                // registering anything.
                Intent intent = battery.context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                // The cast is done before dividing so the division is in float. Level 45 with
                // scale 100 gives 0.45, and missing extras give 50/100 = 0.5.
                battery.level = (float) intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 50) / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            }
            float level = battery.level;
            // lastLevel starts at 0, so the first nonzero reading counts as a change.
            if (level != lastLevel)
                didUpdate = true;
            lastLevel = level;
        }
        if (usesCharging) {
            if (battery.pluggedCountdown <= 0f) {
                battery.pluggedCountdown = battery.pluggedInterval;
                // A nonzero plugged extra means some power source is attached.
                battery.plugged = battery.context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                        .getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
            }
            boolean plugged = battery.plugged;
            if (plugged != lastPlugged)
                didUpdate = true;
            lastPlugged = plugged;
        }

        // Per-frame calls stop here when nothing changed, which avoids recomputing colors every
        // frame.
        if (onlyIfChanged && !didUpdate)
            return;

        // The scene color goes into Settings.secondaryColor, and setupColors derives the
        // other two colors from it.
        c.c.a.m.b secondaryColor = Settings.secondaryColor;

        // Scene color types: 0 fixed, 1 blended by battery level, 2 chosen by charging state
        switch (sceneColor.getType()){
            case 0:
                // A fixed color never changes between frames, so only forced calls write
                // it.
                if (!onlyIfChanged)
                    c.c.a.m.b.a(secondaryColor, sceneColor.getValues()[0]);
                break;
            case 1:
                c.c.a.m.b.a(scratchColor1, sceneColor.getValues()[0]);
                c.c.a.m.b.a(scratchColor2, sceneColor.getValues()[1]);
                // The blend weight is lastLevel, the battery fraction from the most recent poll.
                ColorBlending.blend(scratchColor1, scratchColor2, lastLevel, BlendMode.DegammaLmsCompressed, false);
                secondaryColor.i(scratchColor1);
                break;
            case 2:
                int color;
                // The second value is used while plugged in, the first otherwise.
                if (lastPlugged) color = sceneColor.getValues()[1];
                else color = sceneColor.getValues()[0];

                c.c.a.m.b.a(secondaryColor, color);
                break;
        }
        // Always rerun so that primary and tertiary follow secondaryColor.
        Settings.setupColors();
    }

}
