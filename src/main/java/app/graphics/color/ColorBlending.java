/*
 * Mixes two colors by converting each into a cube-root-compressed LMS space, interpolating the
 * three coordinates there and converting back. blend runs toSpace (degamma, multiply by TO_LMS,
 * cube root) on both colors, lerps, then runs fromSpace (cube, multiply by FROM_LMS, gamma,
 * clamp). The two matrices are the only shared state, and both are fixed at class load.
 */
package app.graphics.color;

/**
 * Blends colors in a perceptual space rather than in raw sRGB.
 */
public final class ColorBlending {

    /** Linear sRGB to LMS (the matrix of the Oklab color space). */
    static final float[][] TO_LMS = {
            {0.4122214708f, 0.5363325363f, 0.0514459929f},
            {0.2119034982f, 0.6806995451f, 0.1073969566f},
            {0.0883024619f, 0.2817188376f, 0.6299787005f}};
    /**
     * Computed from TO_LMS during static initialization, which runs in textual order, so this line
     * must stay below TO_LMS or invert would read null.
     */
    static final float[][] FROM_LMS = invert(TO_LMS);

    /**
     * Blends a toward b by t (0 keeps a, 1 gives b) and stores the result in a. Alpha is blended
     * too when blendAlpha is set, else a keeps its own.
     */
    public static void blend(c.c.a.m.b a, c.c.a.m.b b, float t, BlendMode mode, boolean blendAlpha) {
        // Both conversions finish before a is written, so passing one object as both a and b is
        // harmless.
        float[] from = toSpace(a), to = toSpace(b);
        float[] mixed = new float[3];
        for (int i = 0; i < 3; i++) {
            // t is not clamped: values outside 0 to 1 extrapolate, and fromSpace clamps the
            // result. For black to white at 0.5 this gives 0.5, which is 0.125 once cubed and
            // about 0.3886 in sRGB.
            mixed[i] = from[i] + (to[i] - from[i]) * t;
        }
        float[] rgb = fromSpace(mixed);
        a.a_3 = rgb[0];
        a.b = rgb[1];
        a.c_4 = rgb[2];
        if (blendAlpha) {
            // Alpha is mixed linearly as stored, outside the compressed space.
            a.d_4 += (b.d_4 - a.d_4) * t;
        }
    }

    static float[] toSpace(c.c.a.m.b color) {
        float[] lms = multiply(TO_LMS, new float[]{degamma(color.a_3), degamma(color.b), degamma(color.c_4)});
        for (int i = 0; i < 3; i++) {
            lms[i] = (float) Math.cbrt(lms[i]);
        }
        return lms;
    }

    static float[] fromSpace(float[] compressed) {
        float[] lms = new float[3];
        for (int i = 0; i < 3; i++) {
            lms[i] = compressed[i] * compressed[i] * compressed[i];
        }
        float[] rgb = multiply(FROM_LMS, lms);
        for (int i = 0; i < 3; i++) {
            // The round trip can land slightly outside 0 to 1. Negatives take gamma's linear
            // branch and clamp to 0.
            rgb[i] = Math.max(0f, Math.min(1f, gamma(rgb[i])));
        }
        return rgb;
    }

    static float degamma(float c) {
        return c <= 0.04045f ? c / 12.92f : (float) Math.pow((c + 0.055f) / 1.055f, 2.4);
    }

    static float gamma(float c) {
        // Inverse of degamma. For 0.125 the power branch gives 1.055 × 0.4205 − 0.055 ≈ 0.3886.
        return c <= 0.0031308f ? c * 12.92f : 1.055f * (float) Math.pow(c, 1 / 2.4) - 0.055f;
    }

    static float[] multiply(float[][] m, float[] v) {
        float[] out = new float[3];
        for (int row = 0; row < 3; row++) {
            out[row] = m[row][0] * v[0] + m[row][1] * v[1] + m[row][2] * v[2];
        }
        return out;
    }

    static float[][] invert(float[][] m) {
        float det = m[0][0] * (m[1][1] * m[2][2] - m[1][2] * m[2][1])
                - m[0][1] * (m[1][0] * m[2][2] - m[1][2] * m[2][0])
                + m[0][2] * (m[1][0] * m[2][1] - m[1][1] * m[2][0]);
        float[][] out = new float[3][3];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // cofactor of (col, row), for the transposed adjugate
                float[][] minor = new float[2][2];
                for (int r = 0, mr = 0; r < 3; r++) {
                    if (r == col) continue;
                    for (int c = 0, mc = 0; c < 3; c++) {
                        if (c != row) minor[mr][mc++] = m[r][c];
                    }
                    mr++;
                }
                float cofactor = minor[0][0] * minor[1][1] - minor[0][1] * minor[1][0];
                // Dividing each cofactor by det turns the transposed adjugate into the inverse. A
                // zero det would fill it with infinities or NaN.
                out[row][col] = ((row + col) % 2 == 0 ? cofactor : -cofactor) / det;
            }
        }
        return out;
    }
}
