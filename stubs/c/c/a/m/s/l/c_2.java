// Stand-in for the engine's DecalMaterial (obfuscated name c.c.a.m.s.l.c_2): texture region and blend
// factors (-1 for no blending).
package c.c.a.m.s.l;

import c.c.a.m.r.k;

public class c_2 {
    /** texture region */
    public k a;
    /** source and destination blend factors */
    public int b = -1, c = -1;

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof c_2)) return false;
        c_2 material = (c_2) other;
        return b == material.b && c == material.c && (a == null ? material.a == null : material.a != null && a.a == material.a.a);
    }

    @Override
    public int hashCode() { return 31 * (31 * (a == null ? 0 : System.identityHashCode(a.a)) + b) + c; }
}
