// Stand-in for the engine's ApplicationListener (obfuscated name c.c.a.b).
package c.c.a;

public interface b extends c.c.a.q.d_2 {
    /** create */
    void j();

    /** resize */
    void i(int width, int height);

    /** render */
    void k();

    /** pause */
    void a();

    /** resume */
    void b();
}
