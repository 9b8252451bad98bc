package app.tools.graphics;

import android.opengl.GLES20;

/**
 * A quad covering the whole screen in normalized device coordinates, with texture coordinates.
 */
public class ScreenQuad implements c.c.a.q.d_2 {

    public boolean blendingEnabled = true;
    public int blendSrc = GLES20.GL_SRC_ALPHA;
    public int blendDst = GLES20.GL_ONE_MINUS_SRC_ALPHA;
    public final c.c.a.m.g_2 mesh;

    public ScreenQuad() {
        mesh = new c.c.a.m.g_2(c.c.a.m.g_2.a.VertexArray, true, 4, 0,
                new c.c.a.m.p(1, 2, "a_position", 0), new c.c.a.m.p(16, 2, "a_texCoord0", 0));
        mesh.setVertices(new float[]{-1, -1, 0, 0, 1, -1, 1, 0, 1, 1, 1, 1, -1, 1, 0, 1}, 0, 16);
    }

    /** Draws the quad with the shader, which the caller has bound and set up. */
    public void render(c.c.a.m.t.n shader) {
        if (blendingEnabled) {
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(blendSrc, blendDst);
        } else {
            GLES20.glDisable(GLES20.GL_BLEND);
        }
        mesh.render(shader, GLES20.GL_TRIANGLE_FAN, 0, 4);
    }

    @Override
    public void dispose() {
        mesh.dispose();
    }
}
