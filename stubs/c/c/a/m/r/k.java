// Stand-in for the engine's TextureRegion (obfuscated name c.c.a.m.r.k): a whole texture.
package c.c.a.m.r;

import c.c.a.m.l;

public class k {
    /** texture */
    public l a;
    /** u, v, u2, v2 */
    public float b = 0, c = 0, d = 1, e = 1;

    public k(l texture) { a = texture; }
}
