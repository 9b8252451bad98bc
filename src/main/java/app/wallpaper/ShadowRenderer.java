/*
 * Draws each renderable with assets.blackShader. g runs first, calling l() on the shader, copying
 * camera.f into offsetTransform and passing GL_BACK and the GL_SRC_ALPHA and
 * GL_ONE_MINUS_SRC_ALPHA factors to args. k then combines each renderable's a matrix with
 * offsetTransform and uploads the result as u_modelViewProjTrans; q accepts every renderable.
 */
package app.wallpaper;

import android.opengl.GLES20;

import com.badlogic.gdx.math.Matrix4;
import com.cyphercove.doublehelix.Assets;

public class ShadowRenderer implements c.c.a.m.s.j {
    public Assets assets;
    
    public final Matrix4 combinedTransform = new Matrix4();
    public final Matrix4 offsetTransform = new Matrix4();
    
    public ShadowRenderer(Assets assets){
        this.assets = assets;
    }

    @Override public void g(c.c.a.m.a camera, c.c.a.m.s.r.e_2 args) {
        args.c(0);

        assets.blackShader.l();
        offsetTransform.k(camera.f);

        args.b(GLES20.GL_BACK);
        args.a(false, GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    }

    @Override public boolean q(c.c.a.m.s.h renderable) { return true; }

    @Override public void k(c.c.a.m.s.h renderable) {
        combinedTransform.k(renderable.a);
        // Uses offsetTransform from the latest g call, so g must come before k.
        combinedTransform.g(offsetTransform);

        c.c.a.m.t.n blackShader = assets.blackShader;
        blackShader.C(blackShader.v("u_modelViewProjTrans", true), combinedTransform, false);
        renderable.b.a(assets.blackShader);
    }

    @Override public void m() { }
    @Override public void dispose() { }

}
