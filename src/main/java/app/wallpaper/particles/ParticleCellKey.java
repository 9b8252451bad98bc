package app.wallpaper.particles;

import c.c.a.m.l;

/**
 * A key identifying a particle texture cell.
 */
public class ParticleCellKey{
    public l texture;
    public int row;
    public int column;

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        ParticleCellKey that = (ParticleCellKey)o;
        return this.column == that.column
                && this.row == that.row
                && this.texture == that.texture;
    }

    @Override
    public int hashCode() {
        // A null texture hashes as 0. Fields are mutable, so changing one while the key is in a
        // hash map loses the entry.
        int result = texture != null ? texture.hashCode() : 0;
        result = 31 * result + row;
        result = 31 * result + column;
        return result;
    }
}
