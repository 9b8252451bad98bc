package app.input.color;

/**
 * Hue and value adjustments through a color's HSV form.
 */
public final class ColorUtils {

    /** Shared scratch for HSV conversions: hue in degrees, saturation and value in [0, 1]. */
    public static final float[] hsv = new float[3];

    /** Turns the hue by amount, in whole turns (0.5 is 180 degrees). */
    public static void adjustHue(c.c.a.m.b color, float amount) {
        color.k(hsv);
        hsv[0] = ((hsv[0] + amount * 360f) % 360f + 360f) % 360f;
        color.c(hsv);
    }

    /** Multiplies the value by factor, capped at 1. */
    public static void adjustValue(c.c.a.m.b color, float factor) {
        color.k(hsv);
        hsv[2] = Math.min(1f, hsv[2] * factor);
        color.c(hsv);
    }
}
