// Stand-in for the engine's Ray (obfuscated name c.c.a.n.l.b): d = origin, e = direction.
package c.c.a.n.l;

import c.c.a.n.j;

public class b {
    public final j d = new j();
    public final j e = new j();
}
