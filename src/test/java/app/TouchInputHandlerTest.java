/*
 * Unit tests that drive TouchInputHandler frame by frame without a wallpaper host, each k() call
 * stepping one frame. setUp places a fixed frame time and a hand-fed input object in the d.b.p.l
 * globals, and gives the handler a controller that does nothing and a callback that records tap
 * resets. A tap is faked by raising input.I with its position in i[0] and j[0] for a single frame.
 * The tests then read the handler's public fields for the eased value, the page-offset output and
 * the tap count.
 */
package app;

import static org.junit.Assert.*;

import app.input.touch.EmptyTouchController;
import app.input.touch.TouchCallbackAdapter;
import app.input.touch.TouchInputHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** TouchInputHandler's rules: easing and snapping, the offset jump, and tap counting. */
@RunWith(RobolectricTestRunner.class)
public class TouchInputHandlerTest {
    final c.c.a.k.a.x input = new c.c.a.k.a.x();
    int resetAt;
    TouchInputHandler handler;

    @Before
    public void setUp() {
        d.b.p.l.n = new c.c.a.k.a.l();
        // Every k() call then advances exactly 0.1 s, which all the eased numbers below depend on.
        d.b.p.l.n.deltaTime = 0.1f;
        d.b.p.l.p = input;
        handler = new TouchInputHandler(new EmptyTouchController() {
            public void setPreview(boolean preview) { }
            public void render(float x, float y, float output, float value) { }
            public void onSettingsChanged() { }
            public void j() { }
            public void i(int width, int height) { }
            public void a() { }
            public void b() { }
            public void dispose() { }
        }, RuntimeEnvironment.getApplication(), null, new TouchCallbackAdapter() {
            public boolean shouldResetTaps(int taps) {
                resetAt = taps;
                // Records the count it was asked about and agrees to a reset only at three, so
                // tapCount returns to 0 after the third tap.
                return taps == 3;
            }
        });
    }

    void tap(float x, float y) {
        input.I = true;
        input.i[0] = (int) x;
        input.j[0] = (int) y;
        handler.k();
        // Lowered again after one frame, so later k() calls see no new tap.
        input.I = false;
    }

    @Test
    public void theDragValueEasesBothWaysAndSnapsOnArrival() {
        handler.targetValue = 1f;
        // The expected 0.69 is the 0.5 start plus one step of 1.9 per second over 0.1 s, that is
        // 0.19.
        handler.k();
        // sin(0.5 pi) * 1.5 + 0.4 per second, for 0.1 s
        assertEquals(0.69f, handler.currentValue, 1e-5f);
        // The same 0.19 step taken downward from 0.5 gives 0.31, so the easing is the same in both
        // directions.
        handler.targetValue = 0f;
        handler.currentValue = 0.5f;
        handler.k();
        assertEquals(0.31f, handler.currentValue, 1e-5f);
        handler.targetValue = 1f;
        handler.currentValue = 0.95f;
        // From 0.95 one step would pass 1, so the value lands exactly on the target, and the zero
        // tolerance checks that.
        handler.k();
        assertEquals(1f, handler.currentValue, 0f);
    }

    @Test
    public void onlyALargeOffsetJumpIsEased() {
        handler.c(0.05f, 0f, 0.25f, 0f, 0, 0);
        handler.k();
        assertEquals(0.05f, handler.outputValue, 0f);
        // The jump from 0.05 to 0.98 is large, so the next frame shows only part of it, with
        // animating set and angle matching the output.
        handler.c(0.98f, 0f, 0.25f, 0f, 0, 0);
        handler.k();
        assertTrue(handler.animating);
        assertEquals(handler.angle, handler.outputValue, 0f);
        assertTrue(handler.outputValue > 0.05f && handler.outputValue < 0.2f);
        // 30 frames of 0.1 s, 3 s in all, must finish the eased jump.
        for (int frame = 0; frame < 30; frame++) handler.k();
        assertFalse(handler.animating);
        assertEquals(0.98f, handler.outputValue, 0f);
        // A jump of 0.48 is applied in one frame, while the 0.93 jump above was eased.
        handler.c(0.5f, 0f, 0.25f, 0f, 0, 0);
        handler.k();
        assertEquals(0.5f, handler.outputValue, 0f);
    }

    @Test
    public void threeQuickTapsResetAndASlowTapStartsAgain() {
        tap(100, 100);
        tap(110, 100);
        // Taps 10 px apart, one frame apart, count together.
        assertEquals(2, handler.tapCount);
        tap(100, 110);
        assertEquals(3, resetAt);
        assertEquals(0, handler.tapCount);
        tap(100, 100);
        // Four idle frames (0.4 s) after a tap let the count lapse, so the next tap starts again
        // at 1.
        for (int frame = 0; frame < 4; frame++) handler.k();
        tap(100, 100);
        assertEquals(1, handler.tapCount);
    }

    @Test
    public void aFarTapADragOrASecondFingerDropsTheCount() {
        // The radius scales with display density, so the test derives it instead of using fixed
        // pixels.
        float radius = 80f * handler.density;
        tap(100, 100);
        // One pixel past the radius: the count restarts at 1 and the anchor moves to this tap.
        tap(100 + radius + 1, 100);
        assertEquals(1, handler.tapCount);
        assertEquals(100 + radius + 1, handler.anchorX, 1f);
        // Holding pointer 0 down and moving i[0] two radii from the anchor counts as a drag, which
        // clears the count.
        input.touched[0] = true;
        input.i[0] = (int) (100 + 2 * radius + 2);
        handler.k();
        assertEquals(0, handler.tapCount);
        input.touched[0] = false;
        tap(100, 100);
        // A second pointer held down also clears the count.
        input.touched[1] = true;
        handler.k();
        assertEquals(0, handler.tapCount);
    }
}
