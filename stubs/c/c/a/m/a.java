// Stand-in for the engine's Camera (obfuscated name c.c.a.m.a): position, direction, up and matrices.
package c.c.a.m;

import c.c.a.n.j;
import c.c.a.n.l.b;
import com.badlogic.gdx.math.Matrix4;

public abstract class a {
    public final j a = new j();             // position
    public final j b = new j(0, 0, -1);     // direction
    public final j c_4 = new j(0, 1, 0);    // up
    public final Matrix4 d_4 = new Matrix4(); // projection
    public final Matrix4 e = new Matrix4();   // view
    public final Matrix4 f = new Matrix4();   // projection * view
    public final Matrix4 invProjectionView = new Matrix4();
    public float h = 1, i = 100;            // near, far
    public float j = 0, k = 0;              // viewport width, height
    public final j m = new j();             // scratch for callers

    private final b ray = new b();

    public void c(float degrees, float x, float y, float z) {
        b.l(degrees, x, y, z);
        c_4.l(degrees, x, y, z);
    }

    public abstract void e(boolean updateFrustum);

    // world point -> screen coordinates of the viewport (y up from bottom), in place
    public j b(j v) {
        v.prj(f);
        v.d = j * (v.d + 1) / 2;
        v.e = k * (v.e + 1) / 2;
        v.f = (v.f + 1) / 2;
        return v;
    }

    // pick ray through a screen point (y down from top); the Ray is reused
    public b a(float screenX, float screenY) {
        float x = 2 * screenX / j - 1;
        float y = 2 * (k - screenY) / k - 1;
        ray.d.o(x, y, -1).prj(invProjectionView);
        ray.e.o(x, y, 1).prj(invProjectionView).q(ray.d).j();
        return ray;
    }
}
