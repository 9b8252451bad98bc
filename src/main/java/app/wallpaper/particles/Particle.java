/*
 * Mutable state for one particle, created not alive, with a cellKey holding its texture and blend
 * factors.
 */
package app.wallpaper.particles;

import c.c.a.n.j;

public class Particle {
    public float[] vertices = new float[3 * 2];
    public j position = new j();
    public c.c.a.m.b color = new c.c.a.m.b();
    public float life;
    public boolean alive = false;
    public ParticleCellKey cellKey = new ParticleCellKey();
}
