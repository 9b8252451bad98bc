// Stand-in for the engine's PerspectiveCamera (obfuscated name c.c.a.m.i).
package c.c.a.m;

import c.c.a.n.j;

public class i extends a {
    public float o = 67; // vertical field of view, degrees

    private final j target = new j();

    public i() {}

    @Override
    public void e(boolean updateFrustum) {
        d_4.setToProjection(Math.abs(h), Math.abs(i), o, j / k);
        e.setToLookAt(a, target.p(a).a(b), c_4);
        f.k(d_4).e(e);
        invProjectionView.k(f).inv();
    }
}
