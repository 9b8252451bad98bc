// Stand-in for the engine's Decal (obfuscated name c.c.a.m.s.l.a): a quad of four vertices of six
// floats (x, y, z, packed colour, u, v), with position, rotation, scale, size and material.
package c.c.a.m.s.l;

import c.c.a.n.g_2;
import c.c.a.n.i;
import c.c.a.n.j;

public class a {
    /** vertices */
    public final float[] a = new float[24];
    /** position */
    public final j b = new j();
    /** rotation */
    public final g_2 c = new g_2();
    /** scale */
    public final i d_4 = new i(1, 1);
    /** offset, or null */
    public i f;
    /** size */
    public final i g = new i();
    /** material */
    public c_2 h = new c_2();
    /** vertices up to date */
    public boolean i;

    final j right = new j(), up = new j(), direction = new j();

    public a() { b(1, 1, 1, 1); }

    /** colour, packed as the GL unsigned-byte colour attribute reads it */
    public void b(float red, float green, float blue, float alpha) {
        int bits = ((int) (255 * alpha) << 24) | ((int) (255 * blue) << 16) | ((int) (255 * green) << 8) | (int) (255 * red);
        float packed = Float.intBitsToFloat(bits & 0xfeffffff);
        for (int vertex = 3; vertex < 24; vertex += 6) a[vertex] = packed;
    }

    /** turn the quad's face toward target, with its top toward upAxis */
    public void a(j target, j upAxis) {
        direction.p(target).q(b).j();
        right.p(upAxis).b(direction).j();
        up.p(direction).b(right).j();
        c.setFromAxes(right.d, up.d, direction.d, right.e, up.e, direction.e, right.f, up.f, direction.f);
        i = false;
    }
}
