// Stand-in for the engine's Vector3 (obfuscated name c.c.a.n.j): fields d, e, f are x, y, z.
package c.c.a.n;

import com.badlogic.gdx.math.Matrix4;

/**
 * This stub does not override equals or hashCode, so two vectors with the same components compare
 * by identity, unlike the engine's Vector3, which compares components by their float bits.
 */
public class j {
    public static final j g = new j(1, 0, 0);
    public static final j h = new j(0, 1, 0);
    public static final j i = new j(0, 0, 1);
    public static final Matrix4 j = new Matrix4(); // shared scratch matrix for callers

    public float d, e, f;

    public j() {}

    public j(float x, float y, float z) { d = x; e = y; f = z; }

    public j o(float x, float y, float z) { d = x; e = y; f = z; return this; }

    public j p(j v) { return o(v.d, v.e, v.f); }

    public j a(j v) { return o(d + v.d, e + v.e, f + v.f); }

    public j q(j v) { return o(d - v.d, e - v.e, f - v.f); }

    public j n(float s) { return o(d * s, e * s, f * s); }

    public float g() { return (float) Math.sqrt(d * d + e * e + f * f); }

    public j j() {
        float len = g();
        return len == 0 ? this : n(1f / len);
    }

    public j m(j axis, float degrees) { return rot(axis.d, axis.e, axis.f, degrees); }

    public j l(float degrees, float ax, float ay, float az) { return rot(ax, ay, az, degrees); }

    // Rodrigues rotation about (ax, ay, az), right-hand rule
    private j rot(float ax, float ay, float az, float degrees) {
        float len = (float) Math.sqrt(ax * ax + ay * ay + az * az);
        if (len == 0) return this;
        ax /= len; ay /= len; az /= len;
        double rad = Math.toRadians(degrees);
        float c = (float) Math.cos(rad), s = (float) Math.sin(rad);
        float dot = ax * d + ay * e + az * f;
        float cx = ay * f - az * e, cy = az * d - ax * f, cz = ax * e - ay * d;
        return o(d * c + cx * s + ax * dot * (1 - c),
                 e * c + cy * s + ay * dot * (1 - c),
                 f * c + cz * s + az * dot * (1 - c));
    }

    public j b(j v) { return o(e * v.f - f * v.e, f * v.d - d * v.f, d * v.e - e * v.d); }

    public float c(j v) { return d * v.d + e * v.e + f * v.f; }

    public float d(j v) {
        float dx = v.d - d, dy = v.e - e, dz = v.f - f;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public boolean f() { return d == 0 && e == 0 && f == 0; }

    public j i(Matrix4 m) {
        float[] v = m.val;
        return o(v[0] * d + v[4] * e + v[8] * f + v[12],
                 v[1] * d + v[5] * e + v[9] * f + v[13],
                 v[2] * d + v[6] * e + v[10] * f + v[14]);
    }

    public j prj(Matrix4 m) {
        float[] v = m.val;
        float w = v[3] * d + v[7] * e + v[11] * f + v[15];
        return o((v[0] * d + v[4] * e + v[8] * f + v[12]) / w,
                 (v[1] * d + v[5] * e + v[9] * f + v[13]) / w,
                 (v[2] * d + v[6] * e + v[10] * f + v[14]) / w);
    }
}
