package app.wallpaper;

import c.c.a.n.j;
import com.badlogic.gdx.math.Matrix4;

public class CameraRig {

    public c.c.a.m.s.g_2 instance;
    public j tilt = new j(),
                  spin = new j(),
                  translation = new j();

    public Matrix4 spinMatrix = new Matrix4();

    public CameraRig(c.c.a.m.s.g_2 instance) {
        this.instance = instance;
    }

    /**
     * Rebuilds instance.d and spinMatrix from the translation, the tilt and the spin (degrees about
     * x, y and z) on every call. The chained steps must stay in this order because matrix products
     * do not commute.
     */
    public void updateMatrices() {
        Matrix4 transform = instance.d;

        transform.b();
        transform.o(translation.d, translation.e, translation.f);
        transform
                .i(j.g, tilt.d)
                .i(j.h, tilt.e)
                .i(j.i, tilt.f);

        spinMatrix.b();
        spinMatrix
                .i(j.g, spin.d)
                .i(j.h, spin.e)
                .i(j.i, spin.f);

        // spinMatrix is combined into instance.d last.
        instance.d.e(spinMatrix);
    }

}
