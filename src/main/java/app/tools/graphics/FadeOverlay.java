package app.tools.graphics;

/**
 * A full-screen color that covers the scene for delay seconds, then fades out over fadeTime
 * seconds. HelixScreen runs it each frame and compiles its shader on first use.
 */
public class FadeOverlay implements c.c.a.q.d_2 {

    public float elapsed;
    public float fadeTime;
    public float delay;
    public final c.c.a.m.b color = new c.c.a.m.b(0x000000ff);
    public c.c.a.m.t.n shader;
    public int colorLocation = -1;
    public final ScreenQuad quad = new ScreenQuad();

    public FadeOverlay(float delay, float fadeTime) {
        this.delay = delay;
        this.fadeTime = fadeTime;
    }

    @Override
    public void dispose() {
        if (shader != null) {
            shader.dispose();
        }
        quad.dispose();
    }
}
