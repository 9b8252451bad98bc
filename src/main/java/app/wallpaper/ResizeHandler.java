package app.wallpaper;

import com.badlogic.gdx.math.Matrix4;
import com.cyphercove.doublehelix.Assets;

public class ResizeHandler implements c.c.a.q.d_2 {


    public Assets assets;

    public c.c.a.m.r.i spriteBatch;
    public c.c.a.n.i baseSize = new c.c.a.n.i();
    public c.c.a.n.i scanSize = new c.c.a.n.i();

    public ResizeHandler(Assets assets){
        this.assets = assets;

        spriteBatch = new c.c.a.m.r.i(1, null);

        Matrix4 projTrans = new Matrix4();
        projTrans.b();
        spriteBatch.u(projTrans);
    }

    public void resize(int width, int height) {

        // The longer side is fixed at 600 and the other keeps the screen aspect. For 1920x1080 or
        // 1080x1920, the shorter side is 337.5.
        if(width > height){
            baseSize.d = 600f;
            baseSize.e = 600f / width * height;
        } else {
            baseSize.e = 600f;
            baseSize.d = 600f / height * width;
        }

        // width, height and both texture sizes must be nonzero, or these divisions produce
        // infinity or NaN.
        float invNoiseWidth = 1f / assets.filmNoiseTexture.s();
        baseSize.d *= invNoiseWidth;
        baseSize.e *= invNoiseWidth;
        float pixelDensity = ((c.c.a.k.a.l) d.b.p.l.n).t;
        // With height 1920 and t = 3, scanLineHeight = 22 * 1920 / 3 = 14080.
        float scanLineHeight = 22f * height / pixelDensity;
        float scanWidth = scanLineHeight *assets.scanLineTexture.y() / height
                * width / assets.scanLineTexture.s();
        scanSize.d = scanWidth;
        scanSize.e = scanLineHeight;
    }

    @Override
    public void dispose(){
        // spriteBatch is created in the constructor and owned here, so it is released only by this
        // dispose.
        spriteBatch.dispose();
    }
}
