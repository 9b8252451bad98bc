// Stand-in for the engine's DecalBatch (obfuscated name c.c.a.m.s.l.b): the vertex array, the groups
// by key, their pool, and the mesh that j() flushes into.
package c.c.a.m.s.l;

import android.opengl.GLES20;
import c.c.a.m.g_2;
import c.c.a.m.p;
import c.c.a.m.t.n;
import c.c.a.q.f0;
import c.c.a.q.y;

public class b implements c.c.a.q.d_2 {
    /** vertices */
    public final float[] a_3;
    /** groups by key */
    public final f0<c.c.a.q.a<a>> c_4 = new f0<>();
    /** group strategy */
    public final d_2 d_4;
    /** pool of groups */
    public final y<c.c.a.q.a<a>> e = new y<c.c.a.q.a<a>>(16, Integer.MAX_VALUE, false) {
        @Override
        public c.c.a.q.a<a> c() { return new c.c.a.q.a<>(false, 100); }
    };
    /** groups in use */
    public final c.c.a.q.a<c.c.a.q.a<a>> f = new c.c.a.q.a<>(false, 16);
    public final g_2 mesh;

    public b(int size, d_2 groupStrategy) {
        a_3 = new float[size * 24];
        d_4 = groupStrategy;
        mesh = new g_2(g_2.a.VertexArray, false, size * 4, size * 6,
                new p(1, 3, "a_position", 0), new p(4, 4, "a_color", 0), new p(16, 2, "a_texCoord0", 0));
    }

    /** flush the first count floats of the vertex array */
    public void j(n shader, int count) {
        mesh.setVertices(a_3, 0, count);
        mesh.render(shader, GLES20.GL_TRIANGLES, 0, count / 4);
    }

    public void dispose() { mesh.dispose(); }
}
