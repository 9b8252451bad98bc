// Stand-in for the engine's MeshPart: a run of a mesh's vertices, drawn with a shader.
package c.c.a.m.s;

import android.opengl.GLES20;
import c.c.a.m.g_2;
import c.c.a.m.t.n;

public class MeshPart {
    public final g_2 mesh;
    public final int offset, size;

    public MeshPart(g_2 mesh, int offset, int size) {
        this.mesh = mesh;
        this.offset = offset;
        this.size = size;
    }

    /** render */
    public void a(n shader) { mesh.render(shader, GLES20.GL_TRIANGLES, offset, size); }
}
