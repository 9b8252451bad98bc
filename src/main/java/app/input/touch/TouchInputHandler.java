/*
 * Drives a TouchController from repeated k() calls and forwards i, d, h, a, b, j and dispose to
 * it. Each k() applies a pending settings change, eases currentValue toward the drag-set
 * targetValue and angle toward the offset-set targetX, and updates the tap count. It then calls
 * callback.onUpdate, listener.k() and listener.render in that order. A preference change only
 * raises settingsDirty, so the reset work runs inside k(). The callback may be null, but the
 * listener is used without a null check.
 */
package app.input.touch;

import android.content.Context;
import android.content.SharedPreferences;

import c.c.a.k.a.l;
import c.c.a.k.a.v;
import c.c.a.k.a.x;
import c.c.a.n.d_2;

public class TouchInputHandler implements c.c.a.b,
        v,
        SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Volatile because it is written by the preference callback and read and cleared in k().
     */
    public volatile boolean settingsDirty;

    public TouchController listener;
    public TouchCallback callback;

    public float density;


    public SharedPreferences preferences;

    public float angle;
    public float delta;

    public float startValue;
    public float velocity;

    public float speedScale;
    public float deadZone;

    public float currentValue;
    public float lastTouchX;

    public float targetX;
    public float targetY;

    public float targetValue;
    public boolean animating;

    public int tapCount;
    public float elapsedTime;
    public float tapTimeout;
    public float anchorX;
    public float anchorY;

    /**
     * Converted to pixels through density, e.g. 80 × 2.0 = 160 px.
     */
    public float tapRadiusDp;

    public float outputValue;

    public TouchInputHandler(TouchController listener, Context context, SharedPreferences preferences, TouchCallback callback) {
        this.tapRadiusDp = 80f;
        this.tapTimeout = 0.35f;
        this.elapsedTime = 0f;
        this.tapCount = 0;
        this.targetX = 0.5f;
        this.startValue = 0.5f;
        this.velocity = 0f;
        this.speedScale = 1.5f;
        this.deadZone = 0.4f;
        this.targetValue = 0.5f;
        this.currentValue = 0.5f;
        this.lastTouchX = 0f;

        this.listener = listener;
        this.density = context.getResources().getDisplayMetrics().density;
        this.preferences = preferences;
        // With null preferences no change listener is registered, and dispose() skips
        // unregistering.
        if (preferences != null) {
            preferences.registerOnSharedPreferenceChangeListener(this);
        }
        this.callback = callback;
    }

    @Override
    public void c(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
        // Only the first two offsets are kept and the step and pixel arguments are ignored; k()
        // eases angle toward targetX.
        targetX = xOffset;
        targetY = yOffset;
    }

    @Override
    public void i(int width, int height) {
        listener.i(width, height);
    }

    @Override
    public void k() {
        if (settingsDirty) {
            // The flag is cleared before the callbacks run, so a change that arrives during them
            // sets it again and is handled on the next k().
            settingsDirty = false;
            if (callback != null) {
                callback.onReset(listener);
            }
            listener.onSettingsChanged();
        }

        // ease currentValue towards targetValue
        delta = targetValue - currentValue;
        // Speed is h(delta·π)·speedScale plus deadZone in the direction of delta; that speed times
        // e() gives this call's step.
        velocity = d_2.h(delta * 3.1415927F) * speedScale;
        if (delta < 0f) {
            velocity = velocity - deadZone;
        } else if (delta > 0f) {
            velocity = velocity + deadZone;
        }
        float step = ((l) d.b.p.l.n).e() * velocity;
        // The value snaps to the target when the step would reach or pass it, e.g. 0.50 with
        // target 0.52 and step 0.05 becomes 0.52, not 0.55.
        currentValue = Math.abs(step) >= Math.abs(delta) ? targetValue : currentValue + step;

        // ease angle towards targetX
        delta = targetX - angle;
        velocity = d_2.h(delta * 3.1415927F) * speedScale;
        if (delta < 0f) {
            velocity = velocity - deadZone;
        } else if (delta > 0f) {
            velocity = velocity + deadZone;
        }
        step = ((l) d.b.p.l.n).e() * velocity;
        // Reaching targetX ends any animation started by a jump.
        if (Math.abs(step) >= Math.abs(delta)) {
            angle = targetX;
            animating = false;
        } else {
            angle += step;
        }

        // only large jumps of targetX are smoothed through angle
        if (!animating) {
            // startValue holds the previous call's targetX, so a change from 0.0 to 1.0 starts an
            // animation and a step of 0.25 does not.
            float jump = targetX - startValue;
            if (jump >= 0.9f || -jump >= 0.9f) {
                animating = true;
            }
        }

        // delta still holds targetX minus angle from before this call's step, so zero means angle
        // was already on the target.
        if (!animating) {
            outputValue = targetX;
        } else if (delta == 0f) {
            outputValue = targetX;
            animating = false;
        } else {
            outputValue = angle;
        }
        startValue = targetX;

        x touch = (x) d.b.p.l.p;
        // When touch.I is set, lastTouchX is reloaded from touch.i[0] under the touch lock, and
        // the drag below is measured from there.
        if (touch.I) {
            int touchX;
            synchronized (touch) {
                touchX = touch.i[0];
            }
            lastTouchX = touchX;
        }
        // a single-finger horizontal drag moves targetValue within [0, 1]
        if (touch.d(0) && !touch.d(1)) {
            // The pixel distance moved is converted to dp and divided by 750, e.g. 300 px leftward
            // at density 2 adds 300/2/750 = 0.2 before clamping.
            targetValue = (lastTouchX - touch.b()) / density / 750f + targetValue;
            if (targetValue < 0f) {
                targetValue = 0f;
            } else if (targetValue > 1f) {
                targetValue = 1f;
            }
            lastTouchX = touch.b();
        }

        // elapsedTime accumulates each call's e() and is reset to zero only when a tap is handled
        // below.
        elapsedTime = ((l) d.b.p.l.n).e() + elapsedTime;

        // count taps that follow each other quickly and close together
        x tapInput = (x) d.b.p.l.p;
        // tapInput is the same object as touch; while d(1) holds, the count stays at zero.
        if (tapInput.d(1)) {
            tapCount = 0;
        } else {
            if (tapInput.I) {
                // A follow-up tap needs a running count and no more than tapTimeout since the last
                // tap; comparing squared distances avoids a square root.
                if (tapCount != 0 && !(elapsedTime > tapTimeout)) {
                    float radius = tapRadiusDp * density;
                    float dx = anchorX - tapInput.b();
                    float dy = anchorY - tapInput.c();
                    elapsedTime = 0f;
                    if (!(dy * dy + dx * dx > radius * radius)) {
                        // The callback sees the new count, and returning true restarts counting
                        // from zero.
                        int taps = ++tapCount;
                        if (this.callback != null && this.callback.shouldResetTaps(taps)) {
                            this.tapCount = 0;
                        }
                    } else {
                        anchorX = tapInput.b();
                        anchorY = tapInput.c();
                        tapCount = 1;
                    }
                } else {
                    elapsedTime = 0f;
                    anchorX = tapInput.b();
                    anchorY = tapInput.c();
                    tapCount = 1;
                }
            } else if (tapInput.d(0)) {
                // When d(0) holds without a new tap, moving beyond the radius from the anchor
                // drops the count.
                float radius = tapRadiusDp * density;
                int touchX;
                synchronized (tapInput) {
                    touchX = tapInput.i[0];
                }
                float dx = anchorX - touchX;
                int touchY;
                synchronized (tapInput) {
                    touchY = tapInput.j[0];
                }
                float dy = anchorY - touchY;
                if (dy * dy + dx * dx > radius * radius) {
                    tapCount = 0;
                }
            }
        }
        if (callback != null) {
            callback.onUpdate(listener, ((l) d.b.p.l.n).e());
        }
        listener.k();
        // The raw offsets, the jump-smoothed x and the drag value fill x, y, smoothX and smoothY.
        listener.render(targetX, targetY, outputValue, currentValue);
    }

    @Override
    public void d(int x, int y) {
        listener.onIconDropped(x, y);
    }

    @Override
    public void h(boolean preview) {
        listener.setPreview(preview);
    }

    @Override
    public void a() {
        listener.a();
    }

    @Override
    public void b() {
        listener.b();
    }

    @Override
    public void j() {
        listener.j();
        // onAttach runs after the listener's own j().
        if (callback != null) {
            callback.onAttach(listener);
        }
    }

    @Override
    public void dispose() {
        listener.dispose();
        if (preferences != null) {
            preferences.unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        this.settingsDirty = true;
    }
}
