// Stand-in for the engine's PixmapTextureData (obfuscated name c.c.a.m.t.m).
package c.c.a.m.t;

import c.c.a.m.j;

public class m {
    public final j pixmap;
    public final boolean disposePixmap;

    public m(j pixmap, j.a format, boolean useMipMaps, boolean disposePixmap, boolean managed) {
        this.pixmap = pixmap;
        this.disposePixmap = disposePixmap;
    }
}
