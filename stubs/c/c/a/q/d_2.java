// Stand-in for the engine's Disposable (obfuscated name c.c.a.q.d_2).
package c.c.a.q;

public interface d_2 {
    void dispose();
}
