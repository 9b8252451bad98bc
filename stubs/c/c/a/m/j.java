// Stand-in for the engine's Pixmap (obfuscated name c.c.a.m.j): pixels in a native store (a_3) and
// the current drawing colour (b_3).
package c.c.a.m;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

public class j implements c.c.a.q.d_2 {
    public enum a { RGBA8888, RGB565 }

    public final Gdx2DPixmap a_3;
    /** colour, rgba8888 */
    public int b_3;

    public j(int width, int height, a format) {
        a_3 = new Gdx2DPixmap(width, height);
    }

    public void dispose() { a_3.dispose(); }
}
