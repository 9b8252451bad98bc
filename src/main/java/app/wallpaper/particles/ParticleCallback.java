/*
 * Declares no methods, and ParticleBatch only stores an instance as its listener.
 */
package app.wallpaper.particles;

public interface ParticleCallback {
}
