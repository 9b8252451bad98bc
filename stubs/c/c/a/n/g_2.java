// Stand-in for the engine's Quaternion (obfuscated name c.c.a.n.g_2): fields d, e, f, g are x, y, z, w.
package c.c.a.n;

public class g_2 {
    public float d, e, f, g;

    public g_2() { g = 1; }

    public g_2 a() { d = -d; e = -e; f = -f; return this; }

    // axis (normalised here) and angle in radians
    public g_2 d(float x, float y, float z, float radians) {
        float len = (float) Math.sqrt(x * x + y * y + z * z);
        float s = (float) Math.sin(radians / 2) / len;
        d = x * s; e = y * s; f = z * s; g = (float) Math.cos(radians / 2);
        return this;
    }

    // arguments are the rotation matrix row by row (m00, m01, m02, m10, ...)
    public g_2 setFromAxes(float xx, float xy, float xz, float yx, float yy, float yz,
                           float zx, float zy, float zz) {
        float t = xx + yy + zz, s;
        if (t > 0) {
            s = (float) Math.sqrt(t + 1) * 2;
            g = s / 4; d = (zy - yz) / s; e = (xz - zx) / s; f = (yx - xy) / s;
        } else if (xx > yy && xx > zz) {
            s = (float) Math.sqrt(1 + xx - yy - zz) * 2;
            g = (zy - yz) / s; d = s / 4; e = (xy + yx) / s; f = (xz + zx) / s;
        } else if (yy > zz) {
            s = (float) Math.sqrt(1 + yy - xx - zz) * 2;
            g = (xz - zx) / s; d = (xy + yx) / s; e = s / 4; f = (yz + zy) / s;
        } else {
            s = (float) Math.sqrt(1 + zz - xx - yy) * 2;
            g = (yx - xy) / s; d = (xz + zx) / s; e = (yz + zy) / s; f = s / 4;
        }
        float len = (float) Math.sqrt(d * d + e * e + f * f + g * g);
        d /= len; e /= len; f /= len; g /= len;
        return this;
    }
}
