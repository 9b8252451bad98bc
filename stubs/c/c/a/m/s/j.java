// Stand-in for the engine's g3d Shader (obfuscated name c.c.a.m.s.j).
package c.c.a.m.s;

public interface j extends c.c.a.q.d_2 {
    /** begin */
    void g(c.c.a.m.a camera, c.c.a.m.s.r.e_2 context);

    /** can render */
    boolean q(h renderable);

    /** render */
    void k(h renderable);

    /** end */
    void m();
}
