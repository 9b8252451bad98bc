// Stand-in for the engine's ModelBatch (obfuscated name c.c.a.m.s.f_2): runs each part of an instance
// through the given shader between begin and end.
package c.c.a.m.s;

import c.c.a.m.s.r.e_2;

public class f_2 implements c.c.a.q.d_2 {
    public final e_2 context = new e_2();
    public c.c.a.m.a camera;

    /** begin */
    public void j(c.c.a.m.a camera) { this.camera = camera; }

    /** render an instance with a shader */
    public void r(g_2 instance, j shader) {
        shader.g(camera, context);
        for (MeshPart part : instance.model.parts) {
            h renderable = new h();
            renderable.a.k(instance.d);
            renderable.b = part;
            renderable.userData = instance.e;
            if (shader.q(renderable)) shader.k(renderable);
        }
        shader.m();
    }

    /** end */
    public void m() { camera = null; }

    public void dispose() { }
}
