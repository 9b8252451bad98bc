/*
 * Pins down scene behaviour using plain objects: particle ageing and touch flashes, the helix
 * lookup table and projection flips, first-wins input chaining with pointer mirroring, particle
 * cell key equality, and gradient texture pixels. Settings.flipHorizontal and flipVertical are
 * static, so tests that set them rely on unflip running afterward.
 */
package app;

import static org.junit.Assert.*;

import app.wallpaper.GradientTexture;
import app.wallpaper.HelixInstance;
import app.wallpaper.InputProcessorChain;
import app.wallpaper.Particle;
import app.wallpaper.Settings;
import app.wallpaper.particles.ParticleCellKey;

import org.junit.After;
import org.junit.Test;

/** The rules the scene rests on: particles, the lookup table and flips, input chaining, keys, pixels. */
public class SceneRulesTest {
    final c.c.a.m.l texture = new c.c.a.m.l(16, 16);
    final c.c.a.n.j zero = new c.c.a.n.j();

    Particle particle() {
        return new Particle(new c.c.a.m.r.k(texture), texture);
    }

    /**
     * Runs after every test, so a flip left on by a failing assertion does not leak into the next
     * test.
     */
    @After
    public void unflip() {
        Settings.flipHorizontal = Settings.flipVertical = false;
    }

    @Test
    public void aParticleFadesInAndOutAndReturnsToItsAnchorAt8Seconds() {
        Particle particle = particle();
        particle.update(0.1f, false, zero, zero, 0f);
        assertEquals(c.c.a.n.c_2.c_4.a(0.2f), particle.alpha, 1e-6f);
        particle.age = 3f;
        particle.update(0.1f, false, zero, zero, 0f);
        assertEquals(1f, particle.alpha, 0f);
        particle.age = 7.6f;
        particle.update(0.1f, false, zero, zero, 0f);
        assertEquals(c.c.a.n.c_2.c_4.a(0.6f), particle.alpha, 1e-6f);
        particle.anchor.o(1f, 2f, 3f);
        particle.position.o(5f, 5f, 5f);
        // 7.99 plus 0.02 passes 8, so age restarts at 0 and the position jumps back to the anchor,
        // whose y is 2.
        particle.age = 7.99f;
        particle.update(0.02f, false, zero, zero, 0f);
        assertEquals(0f, particle.age, 0f);
        assertEquals(2f, particle.position.e, 0f);
    }

    @Test
    public void aNearFingerFlashesAParticleUntilItsPushIsKept() {
        // The finger sits 0.5 away from the particle along x.
        c.c.a.n.j finger = new c.c.a.n.j(0.5f, 2f, 0f), direction = new c.c.a.n.j(0f, 2f, 0f);
        Particle particle = particle(), distant = particle(), twin = particle();
        particle.position.o(0f, 2f, 0f);
        distant.position.o(0f, 2f, 0f);
        particle.age = distant.age = 1f;
        particle.update(0.1f, true, finger, direction, 1f);
        // The geometry is the same as for particle; only the last argument differs, 4.5 against 1,
        // and only particle flashes.
        distant.update(0.1f, true, finger, direction, 4.5f);
        assertEquals(0.5f, particle.flash, 1e-5f);
        assertEquals(0f, distant.flash, 0f);

        // The twin copies the particle's state after the flash, so subtracting its velocity
        // isolates the push the particle kept.
        twin.position.p(particle.position);
        twin.velocity.p(particle.velocity);
        twin.age = particle.age;
        particle.update(1.5f, false, finger, direction, 1f);
        twin.update(1.5f, false, finger, direction, 1f);
        assertEquals(0f, particle.flash, 0f);
        // the push, 2 * 0.15 * 0.5 * 0.5 upward, turned 45 degrees about the flash axis (0, 0, -1)
        c.c.a.n.j push = new c.c.a.n.j().p(particle.velocity).q(twin.velocity);
        // Both components have the magnitude 0.075 × cos 45°, about 0.053, with x negative and y
        // positive.
        assertEquals(-0.075f * 0.70710677f, push.d, 1e-5f);
        assertEquals(0.075f * 0.70710677f, push.e, 1e-5f);
    }

    @Test
    public void theLookupTableFollowsTheHelixProfileAndFlipsMirrorTheProjection() {
        HelixInstance camera = new HelixInstance(0.1f, 3.5f, 1f, 28f);
        float step = 28f / 16000f;
        for (int bin : new int[]{0, 1000, 9000}) {
            // Bins are taken at their centres. The step is 0.00175, so bin 1000 sits at 1.750875
            // and expects 1.749125 × 0.1 / 3.4 ≈ 0.05145.
            float h = (bin + 0.5f) * step;
            assertEquals(Math.abs(h - 3.5f) * 0.1f / 3.4f, camera.lookup.profile[bin], 1e-5f);
        }
        // Bins per unit of height: 16000 / 28 ≈ 571.43.
        assertEquals(16000f / 28f, camera.lookup.scale, 1e-3f);

        camera.j = 1080;
        camera.k = 1920;
        camera.e(true);
        // Entries 0 and 5 sit on the matrix diagonal, so a flip shows up there as a sign change.
        float x = camera.d_4.val[0], y = camera.d_4.val[5];
        Settings.flipHorizontal = true;
        camera.e(true);
        assertEquals(-x, camera.d_4.val[0], 0f);
        assertEquals(y, camera.d_4.val[5], 0f);
        // camera.f must match a matrix rebuilt from d_4 and e, so the flip reaches f as well.
        assertEquals(new com.badlogic.gdx.math.Matrix4().k(camera.d_4).e(camera.e).val[0], camera.f.val[0], 1e-6f);
        Settings.flipHorizontal = false;
        Settings.flipVertical = true;
        camera.e(true);
        assertEquals(x, camera.d_4.val[0], 0f);
        assertEquals(-y, camera.d_4.val[5], 0f);
    }

    @Test
    public void theFirstProcessorToHandleAnEventWinsAndFlipsMirrorPointers() {
        d.b.p.l.n = new c.c.a.k.a.l();
        d.b.p.l.n.b = 1080;
        d.b.p.l.n.c_4 = 1920;
        int[] seen = new int[4];
        InputProcessorChain chain = new InputProcessorChain(new c.c.a.f_2() {
            public boolean a(int x, int y, int pointer, int button) {
                seen[0] = x;
                seen[1] = y;
                return true;
            }
        }, new c.c.a.f_2() {
            public boolean a(int x, int y, int pointer, int button) {
                seen[2]++;
                return true;
            }

            public boolean f(int key) {
                seen[3] = key;
                return true;
            }
        });
        // The first processor returns true, so the second never sees the touch and its counter
        // stays 0.
        assertTrue(chain.a(100, 200, 0, 0));
        assertEquals(0, seen[2]);
        // The first processor does not override f, and the key reaches the second one.
        assertTrue(chain.f(31));
        assertEquals(31, seen[3]);
        Settings.flipHorizontal = true;
        chain.a(100, 200, 0, 0);
        // Horizontal mirroring gives 1080 − 100 = 980, and y is untouched.
        assertArrayEquals(new int[]{980, 200}, new int[]{seen[0], seen[1]});
        Settings.flipVertical = true;
        chain.a(100, 200, 0, 0);
        // Vertical mirroring gives 1920 − 200 = 1720.
        assertEquals(1720, seen[1]);
    }

    @Test
    public void cellKeysAreEqualByTextureAndBlendFactors() {
        ParticleCellKey key = particle().sprite.cellKey, same = particle().sprite.cellKey;
        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        // Changing one blend factor breaks equality.
        same.dstBlendFactor = 770;
        assertNotEquals(key, same);
        // A different texture of the same size still makes the keys differ.
        ParticleCellKey other = new Particle(new c.c.a.m.r.k(texture), new c.c.a.m.l(16, 16)).sprite.cellKey;
        assertNotEquals(key, other);
        assertFalse(key.equals(null));
    }

    @Test
    public void gradientTexturePixelsFollowTheTwoPowerCurves() {
        GradientTexture gradient = new GradientTexture(2f, 1f, 1f, 0.5f, 4, 4);
        com.badlogic.gdx.graphics.g2d.Gdx2DPixmap pixels = gradient.texture.data.pixmap.a_3;
        // Pixels are stored row by row. With width 4, index 4 + 2 is row 1, column 2, and 12 + 3
        // is the last pixel.
        assertEquals(c.c.a.m.b.f(0f, 0f, 1f, 1f), pixels.pixels[0]);
        assertEquals(c.c.a.m.b.f(0.25f, 0.125f, 1f, 1f), pixels.pixels[4 + 2]);
        assertEquals(c.c.a.m.b.f(0.5625f, 0.375f, 1f, 1f), pixels.pixels[12 + 3]);
        assertEquals(c.c.a.m.l.b.ClampToEdge, gradient.texture.e);
        assertEquals(c.c.a.m.l.a.Linear, gradient.texture.d_4);
    }
}
