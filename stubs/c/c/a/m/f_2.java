// Stand-in for the engine's GLTexture (obfuscated name c.c.a.m.f_2): filters, wrapping and binding,
// kept as state; no GL texture is made.
package c.c.a.m;

import android.opengl.GLES20;

public abstract class f_2 implements c.c.a.q.d_2 {
    /** min and mag filter */
    public l.a c_4 = l.a.Nearest, d_4 = l.a.Nearest;
    /** u and v wrap */
    public l.b e = l.b.ClampToEdge, f = l.b.ClampToEdge;

    public void t(l.a minFilter, l.a magFilter) {
        c_4 = minFilter;
        d_4 = magFilter;
    }

    public void u(l.b uWrap, l.b vWrap) {
        e = uWrap;
        f = vWrap;
    }

    /** bind to a texture unit */
    public void j(int unit) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
    }

    /** width */
    public abstract int s();

    /** height */
    public abstract int y();
}
