package app.tools.graphics;

/**
 * A frame buffer that HelixScreen remakes when the screen size changes, keeping the previous one
 * as a spare when keepSpare is set.
 */
public class ResizableFrameBuffer implements c.c.a.q.d_2 {

    public c.c.a.m.t.c_2 frameBuffer;
    public c.c.a.m.t.c_2 spareBuffer;
    public final c.c.a.m.j.a format;
    public final boolean keepSpare;
    public final boolean hasDepth;
    public final boolean hasStencil;

    public ResizableFrameBuffer(c.c.a.m.j.a format, boolean keepSpare, boolean hasDepth, boolean hasStencil) {
        this.format = format;
        this.keepSpare = keepSpare;
        this.hasDepth = hasDepth;
        this.hasStencil = hasStencil;
    }

    @Override
    public void dispose() {
        if (frameBuffer != null) {
            frameBuffer.dispose();
        }
        if (spareBuffer != null) {
            spareBuffer.dispose();
        }
    }
}
