// Stand-in for the engine's Color (obfuscated name c.c.a.m.b): a_3, b, c_4, d_4 are r, g, b, a in [0,1].
package c.c.a.m;

public class b {
    public static final b e = new b(0x000000ff); // black

    public float a_3, b, c_4, d_4;

    public b() {}

    public b(int rgba8888) { g(this, rgba8888); }

    public b i(b c) { a_3 = c.a_3; b = c.b; c_4 = c.c_4; d_4 = c.d_4; return this; }

    public b e(float s) {
        a_3 = clamp(a_3 * s); b = clamp(b * s); c_4 = clamp(c_4 * s); d_4 = clamp(d_4 * s);
        return this;
    }

    private static float clamp(float v) { return v < 0 ? 0 : v > 1 ? 1 : v; }

    /**
     * Unlike libGDX, whose lerp clamps its result, this stub leaves the channels unclamped, so a t
     * outside [0,1] can push them outside [0,1].
     */
    public b d(b target, float t) {
        a_3 += t * (target.a_3 - a_3); b += t * (target.b - b);
        c_4 += t * (target.c_4 - c_4); d_4 += t * (target.d_4 - d_4);
        return this;
    }

    // hue in degrees [0,360), saturation, value
    public float[] k(float[] hsv) {
        float max = Math.max(a_3, Math.max(b, c_4)), min = Math.min(a_3, Math.min(b, c_4));
        float delta = max - min, h = 0;
        if (delta != 0) {
            if (max == a_3) h = 60 * ((b - c_4) / delta);
            else if (max == b) h = 60 * ((c_4 - a_3) / delta + 2);
            else h = 60 * ((a_3 - b) / delta + 4);
            if (h < 0) h += 360;
        }
        hsv[0] = h;
        hsv[1] = max == 0 ? 0 : delta / max;
        hsv[2] = max;
        return hsv;
    }

    /**
     * libGDX's fromHsv clamps what it sets, but this stub does not, so an s or v outside [0,1]
     * carries straight into the channels.
     */
    public b c(float[] hsv) {
        float h = ((hsv[0] / 60) % 6 + 6) % 6, s = hsv[1], v = hsv[2];
        int sector = (int) h;
        float fr = h - sector, p = v * (1 - s), q = v * (1 - s * fr), t = v * (1 - s * (1 - fr));
        switch (sector) {
            case 0: a_3 = v; b = t; c_4 = p; break;
            case 1: a_3 = q; b = v; c_4 = p; break;
            case 2: a_3 = p; b = v; c_4 = t; break;
            case 3: a_3 = p; b = q; c_4 = v; break;
            case 4: a_3 = t; b = p; c_4 = v; break;
            default: a_3 = v; b = p; c_4 = q; break;
        }
        return this;
    }

    public static void a(b color, int argb8888) {
        color.d_4 = ((argb8888 >>> 24) & 0xff) / 255f;
        color.a_3 = ((argb8888 >>> 16) & 0xff) / 255f;
        color.b = ((argb8888 >>> 8) & 0xff) / 255f;
        color.c_4 = (argb8888 & 0xff) / 255f;
    }

    public static void g(b color, int rgba8888) {
        color.a_3 = ((rgba8888 >>> 24) & 0xff) / 255f;
        color.b = ((rgba8888 >>> 16) & 0xff) / 255f;
        color.c_4 = ((rgba8888 >>> 8) & 0xff) / 255f;
        color.d_4 = (rgba8888 & 0xff) / 255f;
    }

    public static int f(float r, float g, float b, float a) {
        return ((int) (r * 255) << 24) | ((int) (g * 255) << 16) | ((int) (b * 255) << 8) | (int) (a * 255);
    }
}
