// Stand-in for the engine's FrameBuffer (obfuscated name c.c.a.m.t.c_2).
package c.c.a.m.t;

import c.c.a.m.j;
import c.c.a.m.l;

public class c_2 extends d_2 {
    public final j.a format;
    public final boolean hasDepth, hasStencil;

    public c_2(j.a format, int width, int height, boolean hasDepth, boolean hasStencil) {
        // Unlike libGDX, no GL frame buffer or depth and stencil attachments are made; the flags
        // are only stored.
        super(new l(width, height), width, height);
        this.format = format;
        this.hasDepth = hasDepth;
        this.hasStencil = hasStencil;
    }
}
