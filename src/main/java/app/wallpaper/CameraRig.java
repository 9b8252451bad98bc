package app.wallpaper;

import c.c.a.n.j;
import com.badlogic.gdx.math.Matrix4;

public class CameraRig {

    public c.c.a.m.s.g_2 camera;
    public j startPosition = new j(),
                  endPosition = new j(),
                  currentPosition = new j();

    public Matrix4 viewMatrix = new Matrix4();

    public CameraRig(c.c.a.m.s.g_2 camera) {
        this.camera = camera;
    }

    /**
     * Rebuilds camera.d and viewMatrix from the three positions on every call. The chained steps
     * must stay in this order because matrix products do not commute.
     */
    public void updateMatrices() {
        Matrix4 projection = camera.d;

        projection.b();
        projection.o(currentPosition.d, currentPosition.e, currentPosition.f);
        projection
                .i(j.g, startPosition.d)
                .i(j.h, startPosition.e)
                .i(j.i, startPosition.f);

        viewMatrix.b();
        viewMatrix
                .i(j.g, endPosition.d)
                .i(j.h, endPosition.e)
                .i(j.i, endPosition.f);

        // viewMatrix is combined into camera.d last.
        camera.d.e(viewMatrix);
    }

}
