// Stand-in for the engine's decal GroupStrategy (obfuscated name c.c.a.m.s.l.d_2); no member is called.
package c.c.a.m.s.l;

public interface d_2 {
}
