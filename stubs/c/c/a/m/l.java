// Stand-in for the engine's Texture (obfuscated name c.c.a.m.l): its size and, when made from
// pixels, the pixmap holding them.
package c.c.a.m;

public class l extends f_2 {
    public enum a { Nearest, Linear, MipMapLinearLinear }

    public enum b { ClampToEdge, Repeat }

    public final int width, height;
    /** pixel data; null for a frame buffer's texture */
    public final c.c.a.m.t.m data;
    public boolean disposed;

    public l(c.c.a.m.t.m data) {
        this.data = data;
        width = data.pixmap.a_3.width;
        height = data.pixmap.a_3.height;
    }

    /** A texture from an image file in the app's assets. */
    public l(String internalPath) {
        this(new c.c.a.m.t.m(d.b.p.l.files.readPixmap(internalPath), j.a.RGBA8888, false, true, true));
    }

    /** A texture with no pixels of its own, drawn into as a frame buffer's colour buffer. */
    public l(int width, int height) {
        this.width = width;
        this.height = height;
        data = null;
    }

    public int s() { return width; }

    public int y() { return height; }

    public void dispose() {
        disposed = true;
        if (data != null && data.disposePixmap) data.pixmap.dispose();
    }
}
