/*
 * Fills a width-by-height RGBA8888 pixmap with colors built from two power curves, fx along x and
 * fy along y, then wraps it in a texture set to ClampToEdge and Linear. Both objects stay
 * referenced until dispose releases them and nulls the fields, so dispose can run only once.
 */
package app.wallpaper;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

public class GradientTexture implements c.c.a.q.d_2{

    public c.c.a.m.l texture;
    /** the pixels behind texture, kept for the texture's reload and released by dispose */
    public c.c.a.m.j pixmap;
    public GradientTexture(float exp0, float mult0, float exp1, float mult1,
                           int width, int height)
    {
        c.c.a.m.j.a format = c.c.a.m.j.a.RGBA8888;
        pixmap = new c.c.a.m.j(width, height, format);
        for (int x = 0; x < width; x++)
        {
            // Depends only on x, so it is computed once per column. Example: width 100, x 50, exp0
            // 2 and mult0 1 give 0.25.
            float fx = mult0 * (float)Math.pow((float)(x)/(float)width, exp0);
            for (int y = 0; y < height; y++)
            {
                float fy = mult1 * (float)Math.pow((float)(y)/(float)height, exp1);
                // set the pixmap's color and write the pixel directly
                int color = pixmap.b_3 = c.c.a.m.b.f(fx, fy, 1f, 1f);
                Gdx2DPixmap.setPixel(pixmap.a_3.a_3, x, y, color);
            }
        }
        this.texture = new c.c.a.m.l(new c.c.a.m.t.m(pixmap, format, false, false, true));
        this.texture.u(c.c.a.m.l.b.ClampToEdge, c.c.a.m.l.b.ClampToEdge);
        this.texture.t(c.c.a.m.l.a.Linear, c.c.a.m.l.a.Linear);
    }

    @Override
    public void dispose() {
        texture.dispose();
        texture = null;
        pixmap.dispose();
        pixmap = null;
    }

}
