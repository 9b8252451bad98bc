package app.wallpaper;

import android.opengl.GLES20;

import com.badlogic.gdx.math.Matrix4;
import com.cyphercove.doublehelix.Assets;

/**
 * Shader that draws a helix lit from lightDirection, in the color held as its instance's user data.
 * The secondary pass draws the helix behind, dimmed.
 */
public class HelixShader implements c.c.a.m.s.j {

    public Assets assets;
    public final c.c.a.n.j lightDirection;
    public boolean secondaryPass;

    public c.c.a.m.t.n program;
    public int modelViewProjTransLocation, worldTransLocation, colorLocation;

    public final Matrix4
            projectionMatrix = new Matrix4(),
            worldMatrix = new Matrix4();

    public HelixShader(Assets assets, c.c.a.n.j lightDirection) {
        this.assets = assets;
        this.lightDirection = lightDirection;
    }

    /**
     * Takes the helix program from assets and looks up the uniforms set by location. g runs it
     * again when the shaders have been reloaded since.
     */
    public void j() {
        program = assets.helixShader;
        modelViewProjTransLocation = program.v("u_modelViewProjTrans", true);
        worldTransLocation = program.v("u_worldTrans", true);
        colorLocation = program.v("u_color", true);
    }

    @Override
    public void g(c.c.a.m.a camera, c.c.a.m.s.r.e_2 renderContext) {
        if (program != assets.helixShader) {
            j();
        }
        renderContext.c(GLES20.GL_LEQUAL);
        renderContext.b(GLES20.GL_BACK);
        renderContext.a(false, GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        program.l();
        projectionMatrix.k(camera.f);
        program.K("u_lightDirection", lightDirection.d, lightDirection.e, lightDirection.f, 0f);
        program.H("u_secondaryPass", secondaryPass ? 1f : 0f);
    }

    @Override
    public boolean q(c.c.a.m.s.h renderable) {
        return true;
    }

    @Override
    public void k(c.c.a.m.s.h renderable) {
        worldMatrix.k(renderable.a);
        worldMatrix.g(projectionMatrix);
        program.C(modelViewProjTransLocation, worldMatrix, false);
        program.C(worldTransLocation, renderable.a, false);
        program.F(colorLocation, (c.c.a.m.b) renderable.userData);
        renderable.b.a(program);
    }

    @Override
    public void m() { }

    @Override
    public void dispose() { }
}
