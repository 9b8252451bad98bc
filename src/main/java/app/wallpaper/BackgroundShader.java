/*
 * Draws the inward-facing background box in Settings.primaryColor. g configures the render context
 * once and binds assets.backgroundShader with the color. k then combines each renderable's matrix
 * with the camera matrix held in projectionMatrix before drawing.
 */
package app.wallpaper;

import android.opengl.GLES20;

import com.badlogic.gdx.math.Matrix4;
import com.cyphercove.doublehelix.Assets;

/**
 * Shader that draws the environment model in the scene's background color.
 */
public class BackgroundShader implements c.c.a.m.s.j {

    public Assets assets;

    public final Matrix4
            worldMatrix = new Matrix4(),
            projectionMatrix = new Matrix4();

    public BackgroundShader(Assets assets) {
        this.assets = assets;
    }

    @Override
    public void g(c.c.a.m.a camera, c.c.a.m.s.r.e_2 renderContext) {
        renderContext.c(GLES20.GL_LEQUAL);
        renderContext.b(GLES20.GL_BACK); // the model's faces turn inward, to the camera inside it
        renderContext.a(false, GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        // Read from assets on every g rather than kept, so a program rebuilt by reloadShaders is
        // used without any extra step.
        c.c.a.m.t.n backgroundShader = assets.backgroundShader;
        backgroundShader.l();
        projectionMatrix.k(camera.f);
        c.c.a.m.b color = Settings.primaryColor;
        // Alpha is fixed at 1; the color's own alpha field is not passed.
        backgroundShader.K("u_color", color.a_3, color.b, color.c_4, 1f);
    }

    @Override
    public boolean q(c.c.a.m.s.h renderable) {
        return true;
    }

    @Override
    public void k(c.c.a.m.s.h renderable) {
        worldMatrix.k(renderable.a);
        worldMatrix.g(projectionMatrix);
        c.c.a.m.t.n backgroundShader = assets.backgroundShader;
        backgroundShader.C(backgroundShader.v("u_modelViewProjTrans", true), worldMatrix, false);
        renderable.b.a(backgroundShader);
    }

    @Override
    public void m() { }

    @Override
    public void dispose() { }
}
