/*
 * Holds the camera, assets and base color along with two comparators that put the largest value
 * first: decals by distance and particles by life.
 */
package app.wallpaper;

import app.wallpaper.particles.ParticleCallback;

import com.cyphercove.doublehelix.Assets;

import java.util.Comparator;

public class SceneRenderer implements c.c.a.m.s.l.d_2, ParticleCallback, c.c.a.q.d_2 {

    public final c.c.a.m.b baseColor = new c.c.a.m.b();
    public c.c.a.m.a camera;
    public Assets assets;
    public final Comparator<c.c.a.m.s.l.a> distanceSorter;
    public final Comparator<app.wallpaper.particles.Particle> lifeSorter;

    public SceneRenderer(c.c.a.m.a _camera, Assets _assets){
        camera = _camera;
        assets = _assets;

        distanceSorter = new Comparator<c.c.a.m.s.l.a>() {
            @Override
            public int compare(c.c.a.m.s.l.a o1, c.c.a.m.s.l.a o2) {
                // Every decal compared must be a SortableDecal or the cast throws; signum turns a
                // gap such as 0.3 into 1 before the int cast.
                return (int) Math.signum(((SortableDecal)o2).distance - ((SortableDecal)o1).distance);
            }
        };

        lifeSorter = new Comparator<app.wallpaper.particles.Particle>() {
            @Override
            public int compare(app.wallpaper.particles.Particle o1, app.wallpaper.particles.Particle o2) {
                return (int) Math.signum(o2.life - o1.life);
            }
        };
    }


    @Override
    public void dispose() {
        
    }
}
