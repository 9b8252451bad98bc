// Stand-in for the engine's Android file access: reads text and images from the app's packed assets.
package c.c.a.k.a;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import c.c.a.m.j;
import c.c.a.q.h;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AndroidFiles {
    public final AssetManager assets;

    public AndroidFiles(AssetManager assets) { this.assets = assets; }

    public String readString(String path) {
        try (InputStream in = assets.open(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new h("Couldn't read " + path, e);
        }
    }

    /** Decodes an image into a pixmap of rgba8888 pixels. */
    public j readPixmap(String path) {
        Bitmap bitmap;
        try (InputStream in = assets.open(path)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new h("Couldn't read " + path, e);
        }
        if (bitmap == null) throw new h("Couldn't decode " + path, null);
        j pixmap = new j(bitmap.getWidth(), bitmap.getHeight(), j.a.RGBA8888);
        int[] pixels = pixmap.a_3.pixels;
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int index = 0; index < pixels.length; index++) pixels[index] = (pixels[index] << 8) | (pixels[index] >>> 24);
        bitmap.recycle();
        return pixmap;
    }
}
