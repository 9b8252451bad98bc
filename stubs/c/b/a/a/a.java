// Stand-in for an outlined helper (obfuscated name c.b.a.a.a) of the decal rotation in HelixScreen.
package c.b.a.a;

import c.c.a.n.g_2;

public class a {
    /** Conjugates q (the caller conjugates it back) and returns c - a * b. */
    public static float b(float a, float b, float c, g_2 q) {
        q.a();
        return c - a * b;
    }
}
