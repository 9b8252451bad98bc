/*
 * Renders a scene offscreen, softens it with a separable five-tap blur, then composites the
 * result. resize must run before begin, because it creates the buffer pair. After that, each frame
 * calls begin, draws the scene, then calls end and render. end ping-pongs between the two buffers
 * with blurShader, and render picks whichever buffer the last pass wrote, going by the parity of
 * passes.
 */
package app.tools.graphics;

import android.opengl.GLES20;
import android.util.Pair;

/**
 * A pair of frame buffers: the scene is drawn into the first between begin() and end(), then end()
 * blurs it over passes, alternately horizontal and vertical, each pass drawing one buffer into the
 * other. usesSecondBuffer() tells which buffer holds the result, and render() draws it full-screen.
 */
public class BlurBuffer implements c.c.a.q.d_2 {

    static final String VERTEX = "attribute vec4 a_position;\nattribute vec2 a_texCoord0;\nvarying vec2 v_texCoords;\n"
            + "void main() {\n  v_texCoords = a_texCoord0;\n  gl_Position = a_position;\n}\n";
    /**
     * The five weights, 0.375 plus two of 0.25 and two of 0.0625, sum to 1, so flat areas keep
     * their brightness. u_direction is one texel along the pass's axis.
     */
    static final String BLUR = "#ifdef GL_ES\nprecision mediump float;\n#endif\nuniform sampler2D u_texture;\n"
            + "uniform vec2 u_direction;\nvarying vec2 v_texCoords;\nvoid main() {\n"
            + "  gl_FragColor = 0.375 * texture2D(u_texture, v_texCoords)\n"
            + "    + 0.25 * texture2D(u_texture, v_texCoords + u_direction)\n"
            + "    + 0.25 * texture2D(u_texture, v_texCoords - u_direction)\n"
            + "    + 0.0625 * texture2D(u_texture, v_texCoords + 2.0 * u_direction)\n"
            + "    + 0.0625 * texture2D(u_texture, v_texCoords - 2.0 * u_direction);\n}\n";
    /**
     * A plain copy, used by render when no custom shader is set.
     */
    static final String COPY = "#ifdef GL_ES\nprecision mediump float;\n#endif\nuniform sampler2D u_texture;\n"
            + "varying vec2 v_texCoords;\nvoid main() {\n  gl_FragColor = texture2D(u_texture, v_texCoords);\n}\n";

    public final int passes;
    public final boolean hasDepth;
    public final boolean linearFilter;
    public boolean useDepth;
    public boolean blending;
    public int blendSrc;
    public int blendDst;
    /**
     * Only the first buffer can have depth, because the scene is drawn into it; the second only
     * ever receives blur passes.
     */
    public Pair<c.c.a.m.t.c_2, c.c.a.m.t.c_2> buffers;
    public final c.c.a.m.t.n blurShader = new c.c.a.m.t.n(VERTEX, BLUR);
    public final c.c.a.m.t.n copyShader = new c.c.a.m.t.n(VERTEX, COPY);
    /** The shader render() draws with; null for the plain copy. */
    public c.c.a.m.t.n shader;
    public final ScreenQuad quad = new ScreenQuad();

    public BlurBuffer(int passes, boolean hasDepth, boolean linearFilter) {
        this.passes = passes;
        this.hasDepth = hasDepth;
        this.linearFilter = linearFilter;
    }

    /** Sizes the buffers so that their longer side is size, with the screen's aspect ratio. */
    public void resize(int size, int width, int height) {
        // Portrait example: size 512 on a 1080 by 1920 screen gives 288 by 512. A square screen
        // takes the portrait branch and gets size by size. Math.max keeps a side from rounding to
        // 0.
        int bufferWidth = width > height ? size : Math.max(1, Math.round((float) size * width / height));
        int bufferHeight = width > height ? Math.max(1, Math.round((float) size * height / width)) : size;
        if (buffers != null) {
            // When the stored dimensions already equal the computed pair, the existing buffers are
            // kept, so repeated calls with unchanged sizes cost nothing.
            if (buffers.first.h.a == bufferWidth && buffers.first.h.b == bufferHeight) {
                return;
            }
            disposeBuffers();
        }
        buffers = new Pair<>(
                new c.c.a.m.t.c_2(c.c.a.m.j.a.RGBA8888, bufferWidth, bufferHeight, hasDepth, false),
                new c.c.a.m.t.c_2(c.c.a.m.j.a.RGBA8888, bufferWidth, bufferHeight, false, false));
        c.c.a.m.l.a filter = linearFilter ? c.c.a.m.l.a.Linear : c.c.a.m.l.a.Nearest;
        buffers.first.t().t(filter, filter);
        buffers.second.t().t(filter, filter);
    }

    public void begin() {
        buffers.first.j();
        // Depth state is set explicitly every time because end leaves depth testing disabled.
        if (useDepth) {
            GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        } else {
            GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        }
    }

    /** Ends drawing into the first buffer and blurs it. */
    public void end() {
        buffers.first.m();
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        // Each pass draws an opaque full-screen quad, so blending is off and the pass replaces its
        // target outright.
        quad.blendingEnabled = false;
        for (int pass = 0; pass < passes; pass++) {
            // Even passes go from first to second horizontally, and odd passes go back vertically.
            // With 3 passes the last one writes the second buffer.
            c.c.a.m.t.c_2 source = pass % 2 == 0 ? buffers.first : buffers.second;
            c.c.a.m.t.c_2 target = pass % 2 == 0 ? buffers.second : buffers.first;
            boolean horizontal = pass % 2 == 0;
            target.j();
            blurShader.l();
            blurShader.L("u_texture", 0);
            // The step is the reciprocal of the source's size along the pass's axis, which is one
            // texel in texture coordinates.
            blurShader.I("u_direction", horizontal ? 1f / source.h.a : 0f, horizontal ? 0f : 1f / source.h.b);
            source.t().j(0);
            quad.render(blurShader);
            target.m();
        }
    }

    public boolean usesSecondBuffer() {
        // Zero passes leave the unblurred scene in the first buffer.
        return passes % 2 == 1;
    }

    public void setShader(c.c.a.m.t.n shader) {
        this.shader = shader;
    }

    /** Draws the blurred result over the screen with its blending. */
    public void render() {
        // A custom shader must read u_texture and the a_position and a_texCoord0 attributes, as
        // the built-in ones do.
        c.c.a.m.t.n program = shader != null ? shader : copyShader;
        program.l();
        program.L("u_texture", 0);
        (usesSecondBuffer() ? buffers.second : buffers.first).t().j(0);
        // Blending is reapplied here because end switched it off on the shared quad.
        quad.blendingEnabled = blending;
        quad.blendSrc = blendSrc;
        quad.blendDst = blendDst;
        quad.render(program);
    }

    void disposeBuffers() {
        buffers.first.dispose();
        buffers.second.dispose();
        buffers = null;
    }

    @Override
    public void dispose() {
        // Covers a BlurBuffer that was never resized, or whose buffers were already released.
        if (buffers != null) {
            disposeBuffers();
        }
        blurShader.dispose();
        copyShader.dispose();
        quad.dispose();
    }
}
