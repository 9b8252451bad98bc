// Stand-in for the engine's Android live-wallpaper host: a WallpaperService whose engines drive one
// application listener. It makes the graphics and input, sets the Gdx globals, calls create on the
// first surface, resize on each surface change, render each frame (posted on the main looper while
// visible), pause and resume with visibility, dispose when the last engine goes, and hands offset
// changes, icon drops and the preview state to a listener that is also a wallpaper listener.
package c.c.a.k.a;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public abstract class AndroidLiveWallpaperService extends WallpaperService implements c.c.a.a {
    public static final long FRAME_MILLIS = 16;

    public c.c.a.b listener;
    public final l graphics = new l();
    public final x input = new x();
    public AndroidFiles files;
    final Handler handler = new Handler(Looper.getMainLooper());
    int engines;
    boolean created, paused;

    @Override
    public void onCreate() {
        super.onCreate();
        files = new AndroidFiles(getAssets());
        graphics.t = getResources().getDisplayMetrics().density;
        onCreateApplication();
    }

    /** Makes the application listener and hands it to initialize. */
    public abstract void onCreateApplication();

    public void initialize(c.c.a.b listener) { this.listener = listener; }

    @Override
    public a_2 d() { return a_2.Android; }

    void setGlobals() {
        d.b.p.l.m = this;
        d.b.p.l.n = graphics;
        d.b.p.l.p = input;
        d.b.p.l.files = files;
    }

    @Override
    public Engine onCreateEngine() { return new WallpaperEngine(); }

    public class WallpaperEngine extends Engine {
        boolean visible, preview;
        long lastFrame;
        final Runnable frame = this::frame;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            engines++;
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            setGlobals();
            graphics.b = width;
            graphics.c_4 = height;
            if (!created) {
                created = true;
                listener.j();
            }
            listener.i(width, height);
            setPreview(attachedAsPreview());
        }

        /** Under Robolectric no wallpaper connection attaches the engine, and isPreview() then fails. */
        boolean attachedAsPreview() {
            try {
                return isPreview();
            } catch (NullPointerException notAttached) {
                return false;
            }
        }

        public void setPreview(boolean preview) {
            if (preview == this.preview) return;
            this.preview = preview;
            if (listener instanceof v) ((v) listener).h(preview);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (visible == this.visible || !created) return;
            this.visible = visible;
            setGlobals();
            if (visible) {
                if (paused) listener.b();
                paused = false;
                lastFrame = SystemClock.uptimeMillis();
                handler.post(frame);
            } else {
                handler.removeCallbacks(frame);
                paused = true;
                listener.a();
            }
        }

        void frame() {
            if (!visible) return;
            setGlobals();
            long now = SystemClock.uptimeMillis();
            graphics.deltaTime = (now - lastFrame) / 1000f;
            lastFrame = now;
            input.processEvents();
            listener.k();
            handler.postDelayed(frame, FRAME_MILLIS);
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            input.onTouch(event);
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
            if (listener instanceof v) ((v) listener).c(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
        }

        @Override
        public Bundle onCommand(String action, int x, int y, int z, Bundle extras, boolean resultRequested) {
            if (WallpaperManager.COMMAND_DROP.equals(action) && listener instanceof v) ((v) listener).d(x, y);
            return super.onCommand(action, x, y, z, extras, resultRequested);
        }

        @Override
        public void onDestroy() {
            if (visible) onVisibilityChanged(false);
            super.onDestroy();
            if (--engines == 0 && created) {
                created = false;
                listener.dispose();
            }
        }
    }
}
