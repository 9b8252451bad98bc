/*
 * Builds LWService through Robolectric and takes one engine through create, surface change and
 * visibility, so the host starts posting frames on the main looper. The fields cast down the
 * listener chain from the service to the touch handler, the screen and the settings, so tests can
 * inspect each layer. Tests advance time with run and send touches as MotionEvents through the
 * engine.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import app.input.touch.TouchInputHandler;
import app.wallpaper.HelixScreen;
import app.wallpaper.WallpaperSettings;

import com.cyphercove.doublehelix.LWService;

import java.time.Duration;

import org.robolectric.Robolectric;

/** Runs LWService as its host would: an engine on a 1080x1920 surface, visible, drawing frames. */
public class Wallpaper {
    public final LWService service = Robolectric.buildService(LWService.class).create().get();
    public final WallpaperService.Engine engine = service.onCreateEngine();
    /**
     * Each cast assumes the listener chain that LWService builds; any other chain throws
     * ClassCastException as the harness is constructed.
     */
    public final TouchInputHandler handler = (TouchInputHandler) service.listener;
    public final HelixScreen screen = (HelixScreen) handler.listener;
    public final WallpaperSettings settings = (WallpaperSettings) screen.listener;

    public Wallpaper() {
        engine.onCreate(engine.getSurfaceHolder());
        // Must come before onVisibilityChanged, which the host ignores until the first surface
        // change has called create.
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 1080, 1920);
        engine.onVisibilityChanged(true);
    }

    /** Runs the frames of the given number of milliseconds, 16 ms apart. */
    public Wallpaper run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return this;
    }

    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The host only queues the event in its input object, and the next frame processes it, so
        // a touch has no effect until run is called.
        engine.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        // 50 ms of frames let the up event be processed before the next tap begins.
        run(50);
    }
}
