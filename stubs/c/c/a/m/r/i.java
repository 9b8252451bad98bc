// Stand-in for the engine's SpriteBatch (obfuscated name c.c.a.m.r.i): collects textured quads and
// draws them through its mesh with its shader, setting u_projTrans and u_texture as the engine does.
package c.c.a.m.r;

import android.opengl.GLES20;
import c.c.a.m.g_2;
import c.c.a.m.l;
import c.c.a.m.p;
import c.c.a.m.t.n;
import com.badlogic.gdx.math.Matrix4;

public class i implements c.c.a.q.d_2 {
    public final g_2 mesh;
    final float[] vertices;
    int index;
    final n defaultShader;
    n customShader;
    l lastTexture;
    public final Matrix4 projection = new Matrix4();
    /** blending disabled */
    public boolean i;
    public int blendSrc = GLES20.GL_SRC_ALPHA, blendDst = GLES20.GL_ONE_MINUS_SRC_ALPHA;
    public boolean drawing;

    public i(int size, n defaultShader) {
        this.defaultShader = defaultShader;
        vertices = new float[size * 4 * 4];
        mesh = new g_2(g_2.a.VertexArray, false, size * 4, size * 6,
                new p(1, 2, "a_position", 0), new p(16, 2, "a_texCoord0", 0));
    }

    n shader() { return customShader != null ? customShader : defaultShader; }

    /** projection matrix */
    public void u(Matrix4 matrix) { projection.k(matrix); }

    /** shader; null returns to the default */
    public void v(n shader) {
        if (drawing) s();
        customShader = shader;
        if (drawing) setUniforms();
    }

    /** blend function */
    public void t(int src, int dst) {
        s();
        blendSrc = src;
        blendDst = dst;
    }

    /** begin */
    public void j() {
        drawing = true;
        setUniforms();
    }

    void setUniforms() {
        n shader = shader();
        if (shader == null) return;
        shader.l();
        shader.C(shader.v("u_projTrans", n.pedantic), projection, false);
        shader.L("u_texture", 0);
    }

    /** draw a texture over (x, y) to (x + width, y + height) */
    public void r(l texture, float x, float y, float width, float height) {
        if (texture != lastTexture || index == vertices.length) s();
        lastTexture = texture;
        float[] corners = {x, y, 0, 1, x, y + height, 0, 0, x + width, y + height, 1, 0, x + width, y, 1, 1};
        System.arraycopy(corners, 0, vertices, index, corners.length);
        index += corners.length;
    }

    /** flush */
    public void s() {
        if (index == 0) return;
        lastTexture.j(0);
        if (i) GLES20.glDisable(GLES20.GL_BLEND);
        else {
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(blendSrc, blendDst);
        }
        mesh.setVertices(vertices, 0, index);
        mesh.render(shader(), GLES20.GL_TRIANGLES, 0, index / 16 * 6);
        index = 0;
    }

    /** end */
    public void m() {
        s();
        drawing = false;
    }

    public void dispose() { mesh.dispose(); }
}
