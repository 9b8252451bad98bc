/*
 * The constructor sizes vertices and the mesh from maxVertices and keeps the listener. dispose
 * clears activeParticles, hands bucketsToFree to particlePool, disposes the mesh and sets vertices
 * to null, so the batch cannot be used afterwards.
 */
package app.wallpaper.particles;

import c.c.a.m.g_2;
import c.c.a.m.p;
import c.c.a.q.a;
import c.c.a.q.d_2;
import c.c.a.q.f0;
import c.c.a.q.y;

import d.b.p.l;

/**
 * Holds the particle arrays, a pool for them, and the mesh used to draw the particles.
 */
public class ParticleBatch implements d_2 {


    public final f0<a<Particle>> activeParticles = new f0<a<Particle>>();
    /**
     * This override makes each new pooled bucket with new a<Particle>(false, 100).
     */
    public final y<a<Particle>> particlePool = new y<a<Particle>>(16, Integer.MAX_VALUE, false){
        @Override
        public a<Particle> c() {
            return new a<Particle>(false, 100);
        }
    };
    public final a<a<Particle>> bucketsToFree = new a<a<Particle>>(true, 16);

    public float[] vertices;
    public g_2 mesh;

    public ParticleCallback listener;

    public ParticleBatch(int maxVertices, ParticleCallback listener){
        // Six floats per vertex, the same 3 * 2 size as Particle.vertices, so maxVertices 1000
        // gives 6000 floats.
        vertices = new float[maxVertices * 3 * 2];

        g_2.a type;
        // The mesh type depends only on whether l.t is non-null.
        if (l.t != null)
            type = g_2.a.VertexBufferObjectWithVAO;
        else
            type = g_2.a.VertexArray;

        mesh = new g_2(type, false, maxVertices, 0,
                new p(1, 3, "a_position", 0),
                new p(4, 4, "a_color", 0),
                new p(32, 1, "a_size", 0),
                new p(32, 1, "a_rotation", 0)
        );

        this.listener = listener;
    }

    @Override
    public void dispose() {
        activeParticles.clear();
        particlePool.b(bucketsToFree);
        bucketsToFree.clear();

        vertices = null;
        mesh.dispose();
    }

}
