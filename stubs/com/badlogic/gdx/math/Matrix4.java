// Stand-in for the engine's Matrix4: column-major val, element (row r, col c) at val[c*4 + r].
package com.badlogic.gdx.math;

import c.c.a.n.g_2;
import c.c.a.n.j;

public class Matrix4 {
    public static final g_2 e = new g_2(); // shared scratch quaternion for callers

    public final float[] val = new float[16];

    public Matrix4() { b(); }

    // returns a * b as a new array
    private static float[] mul(float[] a, float[] b) {
        float[] r = new float[16];
        for (int c = 0; c < 4; c++)
            for (int row = 0; row < 4; row++) {
                float s = 0;
                for (int k = 0; k < 4; k++) s += a[k * 4 + row] * b[c * 4 + k];
                r[c * 4 + row] = s;
            }
        return r;
    }

    private Matrix4 set(float[] m) {
        System.arraycopy(m, 0, val, 0, 16);
        return this;
    }

    public Matrix4 b() {
        java.util.Arrays.fill(val, 0);
        val[0] = val[5] = val[10] = val[15] = 1;
        return this;
    }

    public Matrix4 k(Matrix4 m) { return set(m.val); }

    public Matrix4 l(g_2 q) {
        float x = q.d, y = q.e, z = q.f, w = q.g;
        b();
        val[0] = 1 - 2 * (y * y + z * z); val[4] = 2 * (x * y - z * w);     val[8] = 2 * (x * z + y * w);
        val[1] = 2 * (x * y + z * w);     val[5] = 1 - 2 * (x * x + z * z); val[9] = 2 * (y * z - x * w);
        val[2] = 2 * (x * z - y * w);     val[6] = 2 * (y * z + x * w);     val[10] = 1 - 2 * (x * x + y * y);
        return this;
    }

    public Matrix4 e(Matrix4 m) { return set(mul(val, m.val)); }

    public Matrix4 g(Matrix4 m) { return set(mul(m.val, val)); }

    public Matrix4 i(j axis, float degrees) {
        g_2 q = new g_2().d(axis.d, axis.e, axis.f, (float) Math.toRadians(degrees));
        return e(new Matrix4().l(q));
    }

    public Matrix4 o(float x, float y, float z) {
        Matrix4 t = new Matrix4();
        t.val[12] = x; t.val[13] = y; t.val[14] = z;
        return e(t);
    }

    public Matrix4 j(float x, float y, float z) {
        Matrix4 s = new Matrix4();
        s.val[0] = x; s.val[5] = y; s.val[10] = z;
        return e(s);
    }

    public Matrix4 setToProjection(float near, float far, float fovyDegrees, float aspect) {
        float f = (float) (1 / Math.tan(Math.toRadians(fovyDegrees) / 2));
        java.util.Arrays.fill(val, 0);
        val[0] = f / aspect;
        val[5] = f;
        val[10] = (far + near) / (near - far);
        val[11] = -1;
        val[14] = 2 * far * near / (near - far);
        return this;
    }

    public Matrix4 setToLookAt(j position, j target, j up) {
        j f = new j().p(target).q(position).j();
        j s = new j().p(f).b(up).j();
        j u = new j().p(s).b(f);
        val[0] = s.d;  val[4] = s.e;  val[8] = s.f;   val[12] = -s.c(position);
        val[1] = u.d;  val[5] = u.e;  val[9] = u.f;   val[13] = -u.c(position);
        val[2] = -f.d; val[6] = -f.e; val[10] = -f.f; val[14] = f.c(position);
        val[3] = 0;    val[7] = 0;    val[11] = 0;    val[15] = 1;
        return this;
    }

    // Gauss-Jordan inversion with partial pivoting
    public Matrix4 inv() {
        double[][] a = new double[4][8];
        for (int r = 0; r < 4; r++) {
            for (int c = 0; c < 4; c++) a[r][c] = val[c * 4 + r];
            a[r][4 + r] = 1;
        }
        for (int c = 0; c < 4; c++) {
            int p = c;
            for (int r = c + 1; r < 4; r++) if (Math.abs(a[r][c]) > Math.abs(a[p][c])) p = r;
            // A non-invertible matrix throws IllegalStateException here, while the engine's
            // Matrix4.inv throws GdxRuntimeException for it; this stub also detects it by an exact
            // zero pivot rather than by the determinant.
            if (a[p][c] == 0) throw new IllegalStateException("non-invertible matrix");
            double[] t = a[c]; a[c] = a[p]; a[p] = t;
            double d = a[c][c];
            for (int k = 0; k < 8; k++) a[c][k] /= d;
            for (int r = 0; r < 4; r++) {
                if (r == c) continue;
                double m = a[r][c];
                for (int k = 0; k < 8; k++) a[r][k] -= m * a[c][k];
            }
        }
        for (int r = 0; r < 4; r++)
            for (int c = 0; c < 4; c++) val[c * 4 + r] = (float) a[r][4 + c];
        return this;
    }
}
