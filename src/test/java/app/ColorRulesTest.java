/*
 * Checks three color rules: Settings.setupColors deriving primary and tertiary from secondary,
 * ColorBlending's endpoints and midpoint, and the timing of WallpaperSettings' battery polling
 * under Robolectric. The first test rewrites the static Settings colors, which other code shares.
 */
package app;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.graphics.color.BlendMode;
import app.graphics.color.ColorBlending;
import app.wallpaper.Settings;
import app.wallpaper.WallpaperSettings;

import com.cyphercove.doublehelix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** How the scene colours are derived, blended and polled from the battery. */
@RunWith(RobolectricTestRunner.class)
public class ColorRulesTest {

    static float[] hsv(c.c.a.m.b color) {
        // Uses a fresh array per call, so values a test holds are not overwritten through
        // ColorUtils.hsv, which setupColors also uses.
        return color.k(new float[3]);
    }

    @Test
    public void primaryAndTertiaryAreDerivedFromTheSecondaryColor() {
        // Resets the static secondary color so the expectations do not depend on what ran earlier.
        c.c.a.m.b.g(Settings.secondaryColor, 0x0e4c89ff);
        Settings.setupColors();
        float[] secondary = hsv(Settings.secondaryColor), primary = hsv(Settings.primaryColor), tertiary = hsv(Settings.tertiaryColor);
        // 0.007 turns of hue is 2.52 degrees; the tertiary's 0.0035 turns is 1.26 degrees.
        assertEquals(secondary[0] + 2.52f, primary[0], 0.01f);
        assertEquals(secondary[2] * 1.03f * 0.7f, primary[2], 1e-4f);
        assertEquals(0.7f, Settings.primaryColor.d_4, 1e-6f);
        assertEquals(secondary[0] + 1.26f, tertiary[0], 0.01f);
        // For 0x89 the value is about 0.537, and times 1.236 it is about 0.664, which is below the
        // cap.
        assertEquals(secondary[2] * 1.03f * 1.2f, tertiary[2], 1e-4f);
        assertEquals(secondary[1], tertiary[1], 1e-4f);

        // Here 0xe0 gives about 0.878, and times 1.236 it is about 1.086, so the value is capped
        // at 1.
        c.c.a.m.b.g(Settings.secondaryColor, 0xe0e0e0ff);
        Settings.setupColors();
        assertEquals(1f, hsv(Settings.tertiaryColor)[2], 0f);
    }

    @Test
    public void blendingRunsThroughTheCompressedLmsSpace() {
        c.c.a.m.b color = new c.c.a.m.b(0x982727ff);
        ColorBlending.blend(color, new c.c.a.m.b(0x549a5080), 0f, BlendMode.DegammaLmsCompressed, false);
        assertEquals(0x98 / 255f, color.a_3, 1e-4f);
        // blendAlpha is false, so the 0x80 alpha of b is ignored and color keeps an alpha of 1.
        ColorBlending.blend(color, new c.c.a.m.b(0x549a5080), 1f, BlendMode.DegammaLmsCompressed, false);
        assertEquals(0x9a / 255f, color.b, 1e-4f);
        assertEquals(1f, color.d_4, 0f);
        c.c.a.m.b black = new c.c.a.m.b(0x000000ff);
        ColorBlending.blend(black, new c.c.a.m.b(0xffffff00), 0.5f, BlendMode.DegammaLmsCompressed, true);
        // the cube of the midpoint, 0.125 linear, back in sRGB
        assertEquals(0.3885f, black.a_3, 1e-3f);
        assertEquals(black.a_3, black.c_4, 1e-4f);
        // Alpha goes from 1 to 0, so halfway it is 0.5, mixed linearly.
        assertEquals(0.5f, black.d_4, 1e-6f);
    }

    @Test
    public void theBatteryLevelIsPolledEvery10SecondsAndPluggingEveryHalfSecond() {
        Application context = RuntimeEnvironment.getApplication();
        PreferenceManager.setDefaultValues(context, R.xml.preferences_main, false);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 20).putExtra("plugged", 0);
        // A sticky broadcast stays available afterwards, standing for the current battery state.
        context.sendStickyBroadcast(battery);
        prefs.edit().putString("scene_color", "1:ff982727,ff549a50").commit();
        WallpaperSettings settings = new WallpaperSettings(context, prefs);
        settings.onSwitch();
        assertEquals(0.2f, settings.lastLevel, 1e-6f);
        context.sendStickyBroadcast(battery.putExtra("level", 80));
        // 9.9 seconds is short of the 10-second interval, so the level stays 0.2. Another 0.2
        // seconds makes 10.1, and the new level of 80 is read.
        settings.onUpdate(9.9f);
        assertEquals(0.2f, settings.lastLevel, 1e-6f);
        settings.onUpdate(0.2f);
        assertEquals(0.8f, settings.lastLevel, 1e-6f);

        prefs.edit().putString("scene_color", "2:ff0e4c89,ff549a50").commit();
        settings.onSwitch();
        context.sendStickyBroadcast(battery.putExtra("plugged", 1));
        // 0.4 seconds is short of half a second. With 0.2 more, at 0.6 seconds, the plugged state
        // is read.
        settings.onUpdate(0.4f);
        assertFalse(settings.lastPlugged);
        settings.onUpdate(0.2f);
        assertTrue(settings.lastPlugged);
    }
}
