// Stand-in for the engine's Model: mesh parts, owning their meshes.
package c.c.a.m.s;

public class Model implements c.c.a.q.d_2 {
    public final MeshPart[] parts;

    public Model(MeshPart... parts) { this.parts = parts; }

    public void dispose() {
        for (MeshPart part : parts) part.mesh.dispose();
    }
}
