// Stand-in for the engine's GLFrameBuffer (obfuscated name c.c.a.m.t.d_2): its size (h) and colour
// texture; begin and end switch the GL viewport, which does nothing under Robolectric.
package c.c.a.m.t;

import android.opengl.GLES20;
import c.c.a.m.f_2;

public abstract class d_2 implements c.c.a.q.d_2 {
    /** size */
    public static class d_3 {
        public int a, b;
    }

    public final d_3 h = new d_3();
    final f_2 texture;
    public boolean disposed;

    d_2(f_2 texture, int width, int height) {
        this.texture = texture;
        h.a = width;
        h.b = height;
    }

    /** colour texture */
    public f_2 t() { return texture; }

    /** begin */
    public void j() {
        GLES20.glViewport(0, 0, h.a, h.b);
    }

    /** end */
    public void m() {
        GLES20.glViewport(0, 0, d.b.p.l.n.b, d.b.p.l.n.c_4);
    }

    public void dispose() {
        texture.dispose();
        disposed = true;
    }
}
