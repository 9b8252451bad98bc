/*
 * Holds one particle's motion and fade state and advances it in update. A particle lives 8
 * seconds: it fades in over the first 0.5, fades out over the last 0.5, then restarts at anchor. A
 * nearby touch starts a 1.5-second flash that offsets displacement and ends by adding a kick to
 * velocity. The static scratch vectors are shared by every instance, so update calls must run one
 * at a time.
 */
package app.wallpaper;

import android.opengl.GLES20;

import java.util.Random;

public class Particle {

    public static final Random random = new Random();

    public final c.c.a.n.j position = new c.c.a.n.j();
    public final c.c.a.n.j anchor = new c.c.a.n.j();
    public final c.c.a.n.j velocity = new c.c.a.n.j();
    public final c.c.a.n.j displacement = new c.c.a.n.j();
    public final c.c.a.n.j flashOrigin = new c.c.a.n.j();
    public final c.c.a.n.j flashAxis = new c.c.a.n.j();
    public final app.wallpaper.particles.Particle sprite;
    public final SortableDecal decal;

    public float angle;
    public float speed;
    public float age;
    public float phaseOffset;
    public float alpha;
    public float flash;
    public float flashTime;

    public static final c.c.a.n.j tmpVector = new c.c.a.n.j();
    public static final c.c.a.n.j tmpVector2 = new c.c.a.n.j();

    public static class CurveTable{
        /**
         * 6.25e-05 is 1/16000, so entry i is the cube of slot midpoint (i+0.5)/16000 in [0, 1); i
         * 7999 gives 0.5 cubed, 0.125.
         */
        public static final float[] powTable = new float[16000];

        static {
            for(int i = 0; i  < powTable.length; i++){
                powTable[i] = (float)Math.pow((float)(i+0.5f)*6.25e-05f, 3);
            }
        }
    }

    public Particle(c.c.a.m.r.k reg, c.c.a.m.l texture){
        decal = new SortableDecal();
        decal.h.a = reg;
        // texture coordinates of the decal's four vertices
        float[] vertices = decal.a;
        // Slots step by six per vertex, so each vertex keeps its texture pair at offsets 4 and 5.
        vertices[4] = reg.b;
        vertices[5] = reg.c;
        vertices[10] = reg.d;
        vertices[11] = reg.c;
        vertices[16] = reg.b;
        vertices[17] = reg.e;
        vertices[22] = reg.d;
        vertices[23] = reg.e;
        // The decal and the sprite both use blend factors GL_ONE and GL_ONE_MINUS_SRC_ALPHA, which
        // is premultiplied-alpha blending.
        decal.h.b = GLES20.GL_ONE;
        decal.h.c = GLES20.GL_ONE_MINUS_SRC_ALPHA;

        sprite = new app.wallpaper.particles.Particle();
        sprite.cellKey.texture = texture;
        sprite.cellKey.srcBlendFactor = GLES20.GL_ONE;
        sprite.cellKey.dstBlendFactor = GLES20.GL_ONE_MINUS_SRC_ALPHA;
    }

    public final void update(float delta, boolean touching, c.c.a.n.j fingerPoint, c.c.a.n.j touchDirection, float cameraDistance) {
        age += delta;

        if(age < 0.5f){
            float t = (age / 0.5f);
            alpha = c.c.a.n.c_2.c_4.a(t);
        }
        else if (age > 8.0f-0.5f)
        {
            // t falls from 1 toward 0 as age nears 8; age 7.75 gives 0.5, mirroring age 0.25 in
            // the fade-in branch.
            float t = (8.0f-age)/0.5f;
            alpha = c.c.a.n.c_2.c_4.a(t);
        }
        else
        {
            alpha = 1.0f;
        }

        tmpVector.o(position.d, position.e, 0);
        float dToCenter = tmpVector.g() - 1.5f;
        float helixAttract = 0.05f;
        float outerRadius = Math.abs(dToCenter)/1.3f;
        outerRadius = c.c.a.n.c_2.c_4.a(outerRadius);
        outerRadius = Math.min(1f, outerRadius);
        helixAttract *= 1.0f - outerRadius;
        // The angle argument is 90 when dToCenter is 0, 0 when it is 0.5 and 180 when it is -0.5.
        tmpVector.j().m(c.c.a.n.j.i, 90f - dToCenter * 180f);
        tmpVector.n(helixAttract);
        tmpVector.n(delta);
        velocity.a(tmpVector);

        float spiralDec = 6f * velocity.g() * delta;
        // A spiralDec of 1 or more sets velocity to zero outright instead of applying the scaled
        // subtraction.
        if (spiralDec >= 1f) {
            velocity.o(0f, 0f, 0f);
        } else {
            tmpVector.p(velocity);
            tmpVector.n(-spiralDec);
            velocity.a(tmpVector);
        }

        displacement.p(velocity);

        if(touching)
        {
            if(cameraDistance > 4f){
                // This only changes the local copy. A particle more than 4 units from the camera
                // ignores the finger, but the caller's flag is left unchanged.
                touching = false;
            }
            else
            {
                tmpVector.p(position);
                tmpVector.q(fingerPoint);
                float dToFinger = tmpVector.g();
                float maxDist = 1.0f;
                if(dToFinger < maxDist){
                    // Example: dToFinger 0.25 gives f 0.75. Only an f stronger than the current
                    // flash restarts it, so a lingering touch does not keep resetting flashTime.
                    float f = 1.0f - Math.min(1.0f, dToFinger/maxDist);
                    if(f > flash){
                        flash = f;
                        flashTime = 0;
                        flashOrigin.p(touchDirection);
                        flashOrigin.n(0.15f*f);
                        flashAxis.p(tmpVector);
                        flashAxis.b(touchDirection);
                        flashAxis.j();
                    }
                }
            }
        }

        // While flashTime is under 1.5 only displacement changes; the expiry branch is the one
        // place the flash alters velocity.
        if(flash > 0f){
            flashTime += delta;

            if(flashTime > 1.5f)
            {
                flash = 0;

                tmpVector.p(flashOrigin);
                tmpVector.n(0.5f);
                tmpVector.m(flashAxis, -45f);
                velocity.a(tmpVector);
                displacement.p(velocity);
            }
            else
            {
                float t = flashTime/1.5f;

                tmpVector.p(flashOrigin);
                tmpVector.n(1.0f - c.c.a.n.c_2.e.a(t)*0.5f);
                tmpVector.m(flashAxis, -c.c.a.n.c_2.f.a(t)*45f);
                displacement.a(tmpVector);
            }
        }

        // At 8 seconds this frame's movement is skipped and the particle restarts at anchor; age
        // goes back to 0, not to age minus 8.
        if(age >= 8.0f){
            position.p(anchor);
            age = 0f;
        } else {
            tmpVector.p(displacement);
            tmpVector.n(delta);
            position.a(tmpVector);
        }

    }
}
