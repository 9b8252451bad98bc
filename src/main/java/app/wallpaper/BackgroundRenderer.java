/*
 * Works on the assets' unlit shader, the render context and projectionMatrix in g, which is fed
 * from camera.f. k then combines each renderable's matrix with projectionMatrix in worldMatrix and
 * passes the result as u_modelViewProjTrans. q accepts every renderable, while m and dispose have
 * empty bodies.
 */
package app.wallpaper;

import android.opengl.GLES20;

import com.badlogic.gdx.math.Matrix4;
import com.cyphercove.doublehelix.Assets;

/**
 * Shader that draws renderables with the unlit shader, textured with the background bloom texture.
 */
public class BackgroundRenderer implements c.c.a.m.s.j {

    public Assets assets;

    public BackgroundRenderer(Assets assets){
        this.assets = assets;
    }

    @Override
    public void g(c.c.a.m.a camera, c.c.a.m.s.r.e_2 renderContext) {
        renderContext.c(0);
        c.c.a.m.t.n unlitShader = assets.unlitShader;
        unlitShader.l();
        projectionMatrix.k(camera.f);
        renderContext.c(GLES20.GL_LEQUAL);
        renderContext.b(GLES20.GL_BACK);

        renderContext.a(false, GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        assets.backgroundBloomTexture.j(0);
        unlitShader.L("u_texture", 0);
    }

    /**
     * Both matrices are created once and reused: g writes projectionMatrix, and k rewrites
     * worldMatrix for every renderable, so k allocates nothing.
     */
    public final Matrix4
            worldMatrix = new Matrix4(),
            projectionMatrix = new Matrix4();

    @Override
    public boolean q(c.c.a.m.s.h renderable) {
        return true;
    }

    @Override
    public void k(c.c.a.m.s.h renderable) {
        worldMatrix.k(renderable.a);
        worldMatrix.g(projectionMatrix);

        c.c.a.m.t.n unlitShader = assets.unlitShader;
        unlitShader.C(unlitShader.v("u_modelViewProjTrans", true), worldMatrix, false);
        renderable.b.a(assets.unlitShader);
    }

    @Override
    public void m() { }

    @Override
    public void dispose() { }
}
