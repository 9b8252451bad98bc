// Stand-in for the engine's native pixel store: rgba8888 pixels behind a handle.
package com.badlogic.gdx.graphics.g2d;

import java.util.HashMap;

public class Gdx2DPixmap {
    static final HashMap<Long, Gdx2DPixmap> stores = new HashMap<>();
    static long nextHandle = 1;

    /** handle */
    public final long a_3;
    public final int width, height;
    public final int[] pixels;

    /**
     * The engine's constructor also takes a pixel format; this stub keeps one int per pixel,
     * unconverted.
     */
    public Gdx2DPixmap(int width, int height) {
        this.width = width;
        this.height = height;
        pixels = new int[width * height];
        synchronized (stores) {
            a_3 = nextHandle++;
            stores.put(a_3, this);
        }
    }

    public static void setPixel(long handle, int x, int y, int color) {
        Gdx2DPixmap store;
        synchronized (stores) {
            store = stores.get(handle);
        }
        if (x >= 0 && y >= 0 && x < store.width && y < store.height) store.pixels[y * store.width + x] = color;
    }

    public void dispose() {
        synchronized (stores) {
            stores.remove(a_3);
        }
    }
}
