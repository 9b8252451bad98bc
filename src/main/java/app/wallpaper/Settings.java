/*
 * Mutable static options that WallpaperSettings.onSwitch overwrites from preferences, plus three
 * colors. WallpaperSettings.updateColors writes secondaryColor and then calls setupColors, which
 * rebuilds primaryColor and tertiaryColor with ColorUtils hue and value adjustments.
 */
package app.wallpaper;

import app.input.color.ColorUtils;

public class Settings {

    public static boolean depthOfField = true;
    public static boolean bloom = true;
    public static boolean filmGrainEffect = true;
    public static boolean borderEffect = true;
    public static boolean scanLineEffect = false;
    public static boolean pseudoScrolling = true;
    public static boolean chargeEnabled = false;


    public static boolean angledView = true;
    public static boolean chromaticAberration = true;
    /**
     * onSwitch stores the preference times 100, so this default matches a preference of 10.
     */
    public static int particleCount = 1000;
    /**
     * onSwitch stores preference / 9 + 0.05, so this default matches a preference of 0, and 9
     * gives 1.05.
     */
    public static float rotationSpeed = 0.05f;
    public static boolean flipHorizontal = false;
    public static boolean flipVertical = false;

    public final static c.c.a.m.b primaryColor = new c.c.a.m.b(0x0f3466ff);
    public final static c.c.a.m.b secondaryColor = new c.c.a.m.b(0x0e4c89ff);
    public final static c.c.a.m.b tertiaryColor = new c.c.a.m.b(0x185a9dff);

    static {
        // Runs once at class load, so the derived colors are computed before any preference is
        // read.
        setupColors();
    }

    public static void setupColors() {
        primaryColor.i(secondaryColor);
        ColorUtils.adjustHue(primaryColor, 0.007f);
        ColorUtils.adjustValue(primaryColor, 1.03f);
        primaryColor.e(0.7f);

        tertiaryColor.i(secondaryColor);
        ColorUtils.adjustHue(tertiaryColor, .0035f);
        ColorUtils.adjustValue(tertiaryColor, 1.03f);
        tertiaryColor.k(ColorUtils.hsv);
        // Raises the value channel by 20% and caps it at 1, so 0.5 becomes 0.6 and 0.9 becomes 1.0
        // instead of 1.08.
        ColorUtils.hsv[2] = Math.min(1f, 1.2f * ColorUtils.hsv[2]);
        tertiaryColor.c(ColorUtils.hsv);
    }

    public static int[] colorPresets = {
            0x0e4c89ff,
            0x982727ff,
            0x549a50ff,
            0x6d6d6dff,
            0x681373ff,
            0x3e5e38ff
    };
    /**
     * Used as an index into colorPresets, so the valid range is 0 to 5.
     */
    public static int colorPresetIndex = 0;

    public static int[][] resolutions = {
            {480, 800},
            {800, 480},
            {1280, 800},
            {1024, 600},
    };

    /**
     * At -1 this indexes no entry, because resolutions holds indices 0 to 3.
     */
    public static int resolutionIndex = -1;
}
