/*
 * Creates 1000 particles with random anchors and staggered ages, and tracks touch state through
 * inputProcessor: down sets touching and records the start point in both lastTouch and
 * currentTouch, drag moves only currentTouch, and up clears touching. The camera field holds the
 * HelixInstance passed in.
 */
package app.wallpaper;

import com.badlogic.gdx.math.Matrix4;

import java.util.Random;

public class ParticleSystem {

    public c.c.a.q.a<Particle> particles;
    public HelixInstance camera;

    public float minDragDistance2 = 5f;

    public boolean touching = false;
    public boolean hasTouchPosition;
    public float dragTime;
    public final c.c.a.n.i dragDelta = new c.c.a.n.i();
    public final c.c.a.n.i lastTouch = new c.c.a.n.i();
    public final c.c.a.n.i currentTouch = new c.c.a.n.i();

    public final c.c.a.n.j touchPosition = new c.c.a.n.j();
    public final c.c.a.n.j touchVelocity = new c.c.a.n.j();
    public static final c.c.a.n.j tmp = new c.c.a.n.j();
    public static final c.c.a.n.j projectedLight = new c.c.a.n.j();

    public final Random random = new Random();

    public ParticleSystem(c.c.a.m.l texture, c.c.a.m.r.k region, HelixInstance helix){
        this.particles =  new c.c.a.q.a<>(true,1000);

        this.camera = helix;

        // Anchors start at x in [0, 18), y 0 and z in [1, 9), then pass through a rotation by
        // segmentAngle before y is raised by 2.
        for (int i = 0; i < 1000; i++){
            Particle particle = new Particle(region, texture);
            particle.anchor.o(
                    18f*random.nextFloat(),
                    0f,
                    8f*random.nextFloat()+1f);

            // rotate the anchor by a random angle (radians)
            c.c.a.n.j axis = c.c.a.n.j.i;
            // Ranges from -0.225π to -0.975π radians, about -0.71 to -3.06.
            final float segmentAngle = -(random.nextFloat()*0.75f+0.225f)*3.1415927f;
            Matrix4 rotation = c.c.a.n.j.j;
            if (segmentAngle == 0f) {
                rotation.b();
            } else {
                rotation.l(Matrix4.e.d(axis.d, axis.e, axis.f, segmentAngle));
            }
            particle.anchor.i(c.c.a.n.j.j);
            particle.anchor.o(particle.anchor.d + .0f, particle.anchor.e + 2.0f, particle.anchor.f+.0f);

            particle.position.p(particle.anchor);

            // Random ages in [0, 8) spread the 8-second restarts so the particles do not all reset
            // on the same frame.
            particle.age = Particle.random.nextFloat() * 8f;
            // Up to 4π, two full turns; phaseOffset below is in degrees, [0, 360).
            particle.angle = Particle.random.nextFloat() * 6.2831855f * 2f;
            particle.speed = 3f;
            particle.phaseOffset = Particle.random.nextFloat()*360f;
            particle.flash = 0f;

            particles.a(particle);
        }

        float density = ((c.c.a.k.a.l) d.b.p.l.n).t;
        // This replaces the initial 5: with t = 3, minDragDistance is 0.3 and minDragDistance2 is
        // 0.09.
        float minDragDistance = density * 0.1f;
        minDragDistance2 = minDragDistance*minDragDistance;

    }

    public c.c.a.f_2 inputProcessor = new c.c.a.f_2() {
        @Override
        public boolean a(int screenX, int screenY, int pointer, int button) {
            // A new touch clears hasTouchPosition and dragTime. lastTouch keeps the start point while drags
            // below update only currentTouch.
            touching = true;
            hasTouchPosition = false;

            currentTouch.d = screenX;
            currentTouch.e = screenY;

            lastTouch.d = screenX;
            lastTouch.e = screenY;

            dragTime = 0f;

            return true;
        }

        @Override
        public boolean g(int screenX, int screenY, int pointer) {
            currentTouch.d = screenX;
            currentTouch.e = screenY;
            // Every handler here returns true, marking the event as handled.
            return true;
        }

        @Override
        public boolean c(int screenX, int screenY, int pointer, int button) {
            // Only touching is cleared; currentTouch and lastTouch keep their last values after
            // release.
            touching = false;
            return true;
        }

    };
}
