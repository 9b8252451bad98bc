// Stand-in for the engine's Application (obfuscated name c.c.a.a): tells which backend runs.
package c.c.a;

public interface a {
    enum a_2 { Android, Desktop }

    /** application type */
    a_2 d();
}
