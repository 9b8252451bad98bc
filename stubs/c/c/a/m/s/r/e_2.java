// Stand-in for the engine's RenderContext (obfuscated name c.c.a.m.s.r.e_2): GL state for shaders.
package c.c.a.m.s.r;

import android.opengl.GLES20;

public class e_2 {
    /** blending */
    public void a(boolean enabled, int src, int dst) {
        if (enabled) {
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(src, dst);
        } else GLES20.glDisable(GLES20.GL_BLEND);
    }

    /** cull face */
    public void b(int face) {
        GLES20.glCullFace(face);
    }

    /** depth test function, 0 = off */
    public void c(int function) {
        if (function == 0) GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        else {
            GLES20.glEnable(GLES20.GL_DEPTH_TEST);
            GLES20.glDepthFunc(function);
        }
    }
}
