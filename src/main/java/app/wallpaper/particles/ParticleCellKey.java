/*
 * Value key whose equals and hashCode both use the texture and the two blend factors, so keys that
 * are equal also produce equal hashes.
 */
package app.wallpaper.particles;

import c.c.a.m.l;

/**
 * A key of a particle's texture and its source and destination blend factors.
 */
public class ParticleCellKey{
    public l texture;
    public int srcBlendFactor;
    public int dstBlendFactor;

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        ParticleCellKey that = (ParticleCellKey)o;
        return this.dstBlendFactor == that.dstBlendFactor
                && this.srcBlendFactor == that.srcBlendFactor
                && this.texture == that.texture;
    }

    @Override
    public int hashCode() {
        // A null texture counts as 0, so texture null, src 1 and dst 0 gives 31 * (31 * 0 + 1) + 0
        // = 31.
        int result = texture != null ? texture.hashCode() : 0;
        result = 31 * result + srcBlendFactor;
        result = 31 * result + dstBlendFactor;
        return result;
    }
}
