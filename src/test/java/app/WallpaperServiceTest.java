/*
 * End-to-end Robolectric tests of the wallpaper through the Wallpaper harness. Each test builds a
 * fresh service and engine, advances the main looper in 16 ms frames, and drives the wallpaper
 * through shared preferences, offset changes, touches, key presses and surface changes. The
 * assertions read public fields across the screen, the touch handler and the Settings statics,
 * along with the uniform values, render counts and disposed flags that the graphics objects
 * record.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import androidx.preference.PreferenceManager;

import app.graphics.color.BlendMode;
import app.graphics.color.ColorBlending;
import app.wallpaper.Particle;
import app.wallpaper.Settings;

import c.c.a.k.a.AndroidLiveWallpaperService;

import com.cyphercove.doublehelix.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The jobs of the wallpaper, run from LWService as its host starts it. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperServiceTest {

    static SharedPreferences prefs(Wallpaper wallpaper) {
        // The default shared preferences of the service; the tests write settings here and expect
        // the running scene to pick them up.
        return PreferenceManager.getDefaultSharedPreferences(wallpaper.service);
    }

    static void assertVector(float x, float y, float z, c.c.a.n.j v) {
        assertEquals(x, v.d, 1e-4f);
        assertEquals(y, v.e, 1e-4f);
        assertEquals(z, v.f, 1e-4f);
    }

    @Test
    public void drawsTheSceneFrameByFrame() {
        // 100 ms of frames run before the baselines are taken, so startup frames fall outside the
        // 40 counted below.
        Wallpaper wallpaper = new Wallpaper().run(100);
        float primary = wallpaper.screen.primarySpinner.spin.f;
        float secondary = wallpaper.screen.secondarySpinner.spin.f;
        c.c.a.n.j particle = new c.c.a.n.j().p(wallpaper.screen.particleSystem.particles.get(0).position);
        int flushes = wallpaper.screen.particleBatch.mesh.renderCount;
        int blurs = wallpaper.screen.bloomBufferA.quad.mesh.renderCount;

        wallpaper.run(640); // 40 frames of 16 ms, at the default speed of 0.05
        // Expected turn is frames × 0.016 s × 60 × speed: 40 × 0.016 × 60 × 0.05 = 1.92. The
        // secondary spinner uses 30, giving 0.96.
        assertEquals(40 * 0.016f * 60f * 0.05f, wallpaper.screen.primarySpinner.spin.f - primary, 1e-3f);
        assertEquals(40 * 0.016f * 30f * 0.05f, wallpaper.screen.secondarySpinner.spin.f - secondary, 1e-3f);
        assertNotEquals(particle, wallpaper.screen.particleSystem.particles.get(0).position);
        c.c.a.n.j secondaryCentre = new c.c.a.n.j().i(wallpaper.screen.helixSecondary.d);
        assertTrue(secondaryCentre.d(wallpaper.screen.camera.a) < wallpaper.screen.camera.i);
        // Exactly one particle mesh render per frame.
        assertEquals(flushes + 40, wallpaper.screen.particleBatch.mesh.renderCount);
        assertEquals(1000 * 24, wallpaper.screen.particleBatch.mesh.vertices.length);
        float[] helixColor = wallpaper.screen.lights.program.values.get("u_color");
        assertEquals(Settings.secondaryColor.a_3, helixColor[0], 0f);
        // Bloom makes eight quad renders on buffer A per frame, 320 over 40 frames.
        assertEquals(blurs + 40 * 8, wallpaper.screen.bloomBufferA.quad.mesh.renderCount);
        c.c.a.m.t.n overlay = wallpaper.screen.assets.effectsOverlayBloomShader;
        assertArrayEquals(new float[]{0f, 0.1f, 1f, 1f}, overlay.values.get("u_color"), 0f);
        assertEquals(0.98f, overlay.values.get("u_flicker")[0], 0.02f);
        assertNotNull(overlay.values.get("u_grainOffset"));
        float[] grain = overlay.values.get("u_grainInverse"); // noise tiles keep the 1080x1920 aspect
        assertEquals(1080f / 1920f, grain[0] / grain[1], 1e-4f);

        // About 0.74 s after start (100 + 640 ms), the fade must be only partway done.
        float alpha = wallpaper.screen.fadeOverlay.color.d_4;
        assertTrue(alpha > 0.2f && alpha < 0.8f);
        wallpaper.run(1000);
        // After another second, 1.74 s in all, elapsed must be past 1.5 and the overlay's fourth
        // colour value under 0.05.
        assertTrue(wallpaper.screen.fadeOverlay.elapsed >= 1.5f);
        assertTrue(wallpaper.screen.fadeOverlay.shader.values.get("u_color")[3] < 0.05f);
    }

    @Test
    public void pageOffsetMovesTheViewAndABigJumpIsEased() {
        Wallpaper wallpaper = new Wallpaper();
        // Committed before the first frames run, so the scene starts with this setting off.
        prefs(wallpaper).edit().putBoolean("psuedo_scrolling", false).commit();
        wallpaper.run(100);
        wallpaper.engine.onOffsetsChanged(0f, 0f, 0.25f, 0f, 0, 0);
        wallpaper.run(16);
        float atStart = wallpaper.screen.lookTarget.d;
        // Moving the offset from 0 to 1 is a large jump, so one 16 ms frame later the output is
        // only partway, under 0.5.
        wallpaper.engine.onOffsetsChanged(1f, 0f, 0.25f, 0f, 0, 0);
        wallpaper.run(16);
        assertTrue(wallpaper.handler.outputValue > 0f && wallpaper.handler.outputValue < 0.5f);
        // Three seconds must finish the ease and move the look target more than 0.1 from its
        // start.
        wallpaper.run(3000);
        assertEquals(1f, wallpaper.handler.outputValue, 0f);
        assertNotEquals(atStart, wallpaper.screen.lookTarget.d, 0.1f);
    }

    @Test
    public void aOneFingerDragScrollsTheView() {
        Wallpaper wallpaper = new Wallpaper().run(100);
        float before = wallpaper.screen.lookTarget.d;
        wallpaper.touch(MotionEvent.ACTION_DOWN, 800, 1000);
        // 32 ms lets the down event be processed before the move arrives.
        wallpaper.run(32);
        wallpaper.touch(MotionEvent.ACTION_MOVE, 500, 1000);
        wallpaper.run(3000);
        // A 300 px leftward drag is divided by density and by 750, then added to the 0.5 start; at
        // density 1 that is 0.5 + 0.4 = 0.9.
        assertEquals(0.5f + 300 / wallpaper.handler.density / 750f, wallpaper.handler.targetValue, 1e-5f);
        assertEquals(wallpaper.handler.targetValue, wallpaper.handler.currentValue, 0f);
        assertNotEquals(before, wallpaper.screen.lookTarget.d, 0.1f);
    }

    @Test
    public void aTripleTapOpensTheSettingsUnlessTurnedOff() {
        Wallpaper wallpaper = new Wallpaper().run(100);
        // Three taps at one spot, each followed by 50 ms of frames, must start SettingsActivity.
        for (int tap = 0; tap < 3; tap++) wallpaper.tap(300, 300);
        Intent started = shadowOf(wallpaper.service.getApplication()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());

        // With triple_tap false the same taps must start nothing; the 100 ms of frames let the
        // change reach the scene first.
        prefs(wallpaper).edit().putBoolean("triple_tap", false).commit();
        wallpaper.run(100);
        for (int tap = 0; tap < 3; tap++) wallpaper.tap(300, 300);
        assertNull(shadowOf(wallpaper.service.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aFingerMakesNearbyParticlesFlashAndDrift() {
        Wallpaper wallpaper = new Wallpaper().run(100);
        wallpaper.touch(MotionEvent.ACTION_DOWN, 540, 960);
        wallpaper.run(50);
        wallpaper.touch(MotionEvent.ACTION_MOVE, 600, 960);
        wallpaper.run(50);
        c.c.a.n.j finger = wallpaper.screen.particleSystem.touchPosition;
        Particle near = wallpaper.screen.particleSystem.particles.get(0);
        Particle far = wallpaper.screen.particleSystem.particles.get(1);
        // The two particles are placed (0.2, 0, 0) and (0, 1.5, 0) away from the recorded touch
        // position, with age 1 and no flash, so the next move shows which distance reacts.
        near.position.p(finger).a(new c.c.a.n.j(0.2f, 0f, 0f));
        far.position.p(finger).a(new c.c.a.n.j(0f, 1.5f, 0f));
        near.age = far.age = 1f;
        near.flash = far.flash = 0f;
        wallpaper.touch(MotionEvent.ACTION_MOVE, 650, 960);
        wallpaper.run(50);
        // Only the near particle flashes, and the far one keeps exactly 0.
        assertTrue(near.flash > 0.5f);
        assertNotEquals(0f, near.flashOrigin.g(), 0f);
        assertEquals(0f, far.flash, 0f);
    }

    @Test
    public void aChangedPreferenceReachesTheRunningScene() {
        Wallpaper wallpaper = new Wallpaper().run(100);
        prefs(wallpaper).edit().putInt("rotation_speed", 9).putBoolean("bloom", false).putBoolean("scan_lines", true)
                .putInt("particle_count", 3).putBoolean("flip_vertical", true).putBoolean("triple_tap", false)
                .putString("scene_color", "0:ff982727").commit();
        wallpaper.run(16);
        // Stored ints come back scaled: rotation_speed 9 reads as 1.05, and particle_count 3 as
        // 300.
        assertEquals(1.05f, Settings.rotationSpeed, 1e-6f);
        assertFalse(Settings.bloom);
        assertTrue(Settings.scanLineEffect);
        assertEquals(300, Settings.particleCount);
        assertTrue(Settings.flipVertical);
        assertFalse(app.wallpaper.WallpaperSettings.tripleTapEnabled);
        // The digits ff982727 after the "0:" prefix must come out as the int 0x982727ff; OR-ing
        // 0xff sets the low byte whatever the packing gives.
        assertEquals(0x982727ff, c.c.a.m.b.f(Settings.secondaryColor.a_3, Settings.secondaryColor.b, Settings.secondaryColor.c_4, 1f) | 0xff);
    }

    @Test
    public void theSceneColorFollowsBatteryLevelAndCharging() {
        Wallpaper wallpaper = new Wallpaper();
        // Level 20 of scale 100, unplugged: a battery fraction of 0.2.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 20).putExtra("scale", 100).putExtra("plugged", 0);
        // Sent sticky, so a receiver registered after this call still receives it.
        wallpaper.service.sendStickyBroadcast(battery);
        prefs(wallpaper).edit().putString("scene_color", "1:ff982727,ff549a50").commit();
        wallpaper.run(100);
        c.c.a.m.b expected = new c.c.a.m.b(0x982727ff);
        // In "1:" mode the expected colour is the first colour blended toward the second by 0.2,
        // which is the battery fraction 20 / 100.
        ColorBlending.blend(expected, new c.c.a.m.b(0x549a50ff), 0.2f, BlendMode.DegammaLmsCompressed, false);
        assertEquals(expected.b, Settings.secondaryColor.b, 1e-6f);

        prefs(wallpaper).edit().putString("scene_color", "2:ff0e4c89,ff549a50").commit();
        wallpaper.run(100);
        // In "2:" mode the unplugged scene shows the first colour, whose field b is 0x4c from
        // 0e4c89.
        assertEquals(0x4c / 255f, Settings.secondaryColor.b, 1e-6f);
        wallpaper.service.sendStickyBroadcast(battery.putExtra("plugged", 2));
        // With a nonzero plugged value, 600 ms later the second colour shows, giving 0x9a from
        // 549a50.
        wallpaper.run(600);
        assertEquals(0x9a / 255f, Settings.secondaryColor.b, 1e-6f);
    }

    @Test
    public void flipsMirrorThePictureAndTheTouchInput() {
        Wallpaper wallpaper = new Wallpaper();
        prefs(wallpaper).edit().putBoolean("flip_horizontal", true).putBoolean("flip_vertical", true).commit();
        wallpaper.run(100);
        float[] projection = wallpaper.screen.camera.d_4.val;
        assertTrue(projection[0] < 0 && projection[5] < 0);
        wallpaper.touch(MotionEvent.ACTION_DOWN, 100, 200);
        wallpaper.run(16);
        // Touch is mirrored against the 1080x1920 surface: 1080 − 100 = 980 and 1920 − 200 = 1720.
        assertEquals(980f, wallpaper.screen.particleSystem.currentTouch.d, 0f);
        assertEquals(1720f, wallpaper.screen.particleSystem.currentTouch.e, 0f);
    }

    @Test
    public void previewPinsTheViewAtTheMiddle() {
        // Preview is set by hand, because the host's own check reports false when no wallpaper
        // connection has attached the engine.
        Wallpaper wallpaper = new Wallpaper();
        ((AndroidLiveWallpaperService.WallpaperEngine) wallpaper.engine).setPreview(true);
        wallpaper.touch(MotionEvent.ACTION_DOWN, 800, 1000);
        wallpaper.run(32);
        wallpaper.touch(MotionEvent.ACTION_MOVE, 100, 1000);
        wallpaper.run(2000);
        // The drag still moves the handler's value away from 0.5, but the look target must stay at
        // these fixed coordinates, so preview ignores it.
        assertNotEquals(0.5f, wallpaper.handler.currentValue, 0.1f);
        assertVector(0.45617f, 4.11359f, 0.14467f, wallpaper.screen.lookTarget);
    }

    @Test
    public void keysOfTheSceneAndTheCtrlDragThatTurnsTheLight() {
        Wallpaper wallpaper = new Wallpaper().run(100);
        c.c.a.g_2 keys = wallpaper.service.input.J;
        c.c.a.m.t.n helixShader = wallpaper.screen.assets.helixShader;
        boolean bloom = Settings.bloom, chromatic = Settings.chromaticAberration, grain = Settings.filmGrainEffect;
        // Each code gets one f call on the input processor, and the asserts below expect the
        // toggles and index changes that these ten presses make together.
        int[] toggles = {29, 30, 34, 39, 40, 47, 50, 31, 62, 46};
        for (int key : toggles) keys.f(key);
        assertEquals(!bloom, Settings.bloom);
        assertEquals(!chromatic, Settings.chromaticAberration);
        assertEquals(!grain, Settings.filmGrainEffect);
        assertTrue(Settings.scanLineEffect && Settings.flipHorizontal && Settings.flipVertical && !Settings.borderEffect);
        assertEquals(0, Settings.resolutionIndex);
        assertEquals(1, Settings.colorPresetIndex);
        // The old helix shader is disposed during the presses, and the next frame must point the
        // lights at its replacement.
        assertTrue(helixShader.disposed);
        wallpaper.run(16);
        assertSame(wallpaper.screen.assets.helixShader, wallpaper.screen.lights.program);
        assertEquals(0x98 / 255f, wallpaper.screen.lights.program.values.get("u_color")[0], 1e-6f);

        // After key 44, 100 ms of frames must leave the spin exactly where it was.
        keys.f(44);
        float spin = wallpaper.screen.primarySpinner.spin.f;
        wallpaper.run(100);
        assertEquals(spin, wallpaper.screen.primarySpinner.spin.f, 0f);

        // 39 and 40 are pressed a second time before the drag.
        keys.f(39);
        keys.f(40);
        wallpaper.service.input.r[129] = true;
        wallpaper.touch(MotionEvent.ACTION_DOWN, 500, 500);
        wallpaper.run(16);
        wallpaper.touch(MotionEvent.ACTION_MOVE, 600, 400);
        wallpaper.run(16);
        // A drag of (+100, −100) px with key 129 held must give yaw −40 and pitch 88. The expected
        // light applies those two angles to (1, 0, 0), and entries 0 and 2 of the uniform are
        // compared with it.
        assertEquals(-40f, wallpaper.screen.yawAngle, 0f);
        assertEquals(88f, wallpaper.screen.pitchAngle, 0f);
        c.c.a.n.j light = new c.c.a.n.j(1f, 0f, 0f).m(c.c.a.n.j.h, -40f).m(c.c.a.n.j.g, 88f);
        float[] uniform = wallpaper.screen.lights.program.values.get("u_lightDirection");
        assertEquals(light.d, uniform[0], 1e-5f);
        assertEquals(light.f, uniform[2], 1e-5f);
    }

    @Test
    public void pauseResumeAndDisposeReleaseEverything() {
        Wallpaper wallpaper = new Wallpaper().run(100);
        wallpaper.engine.onVisibilityChanged(false);
        float spin = wallpaper.screen.primarySpinner.spin.f;
        // While hidden, the host removes its frame callback, so 500 ms of looper time leaves the
        // spin unchanged.
        wallpaper.run(500);
        assertEquals(spin, wallpaper.screen.primarySpinner.spin.f, 0f);
        wallpaper.engine.onVisibilityChanged(true);
        wallpaper.run(100);
        assertTrue(wallpaper.screen.primarySpinner.spin.f > spin);

        // onDestroy hides the engine first, then, as the last engine, disposes the listener. The
        // asserts expect shaders, textures, meshes and frame buffers disposed, and the bloom
        // buffers set to null.
        wallpaper.engine.onDestroy();
        assertTrue(wallpaper.screen.assets.helixShader.disposed && wallpaper.screen.assets.particleATexture.disposed);
        assertTrue(wallpaper.screen.particleBatch.mesh.disposed && wallpaper.screen.screenBuffer.frameBuffer.disposed);
        assertNull(wallpaper.screen.bloomBufferA.buffers);
        prefs(wallpaper).edit().putBoolean("bloom", false).commit();
        wallpaper.run(100);
        // Once disposed, the handler must not mark settings dirty when a preference changes.
        assertFalse(wallpaper.handler.settingsDirty);
    }

    @Test
    public void theScreenBufferIsCappedAt2048AndReusesItsSpare() {
        Wallpaper wallpaper = new Wallpaper().run(100);
        c.c.a.m.t.c_2 portrait = wallpaper.screen.screenBuffer.frameBuffer;
        assertEquals(1080, portrait.h.a);
        // 2560x1440 exceeds the 2048 cap: scaling by 0.8 gives 2048, and 1440 × 0.8 = 1152.
        wallpaper.engine.onSurfaceChanged(wallpaper.engine.getSurfaceHolder(), 1, 2560, 1440);
        wallpaper.run(16);
        c.c.a.m.t.c_2 landscape = wallpaper.screen.screenBuffer.frameBuffer;
        assertEquals(2048, landscape.h.a);
        assertEquals(1152, landscape.h.b);
        // The portrait buffer is kept as the spare, and going back to 1080x1920 swaps the two
        // buffers instead of making a new one.
        assertSame(portrait, wallpaper.screen.screenBuffer.spareBuffer);
        wallpaper.engine.onSurfaceChanged(wallpaper.engine.getSurfaceHolder(), 1, 1080, 1920);
        wallpaper.run(16);
        assertSame(portrait, wallpaper.screen.screenBuffer.frameBuffer);
        assertSame(landscape, wallpaper.screen.screenBuffer.spareBuffer);
        wallpaper.engine.onSurfaceChanged(wallpaper.engine.getSurfaceHolder(), 1, 1080, 2400);
        wallpaper.run(16);
        // 1080x2400 is capped on its long side: 2048 / 2400 × 1080 = 921.6, kept as 921. That size
        // matches neither buffer, so the landscape buffer is disposed and the portrait one stays
        // as the spare.
        assertEquals(921, wallpaper.screen.screenBuffer.frameBuffer.h.a);
        assertEquals(2048, wallpaper.screen.screenBuffer.frameBuffer.h.b);
        assertTrue(landscape.disposed);
        assertSame(portrait, wallpaper.screen.screenBuffer.spareBuffer);
    }
}
