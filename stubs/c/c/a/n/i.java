// Stand-in for the engine's Vector2 (obfuscated name c.c.a.n.i): fields d, e are x, y.
package c.c.a.n;

public class i {
    public float d, e;

    public i() {}

    public i(float x, float y) { d = x; e = y; }

    @Override
    public boolean equals(Object o) {
        if (o == null || o.getClass() != getClass()) return false;
        i v = (i) o;
        return Float.floatToIntBits(d) == Float.floatToIntBits(v.d)
            && Float.floatToIntBits(e) == Float.floatToIntBits(v.e);
    }

    @Override
    public int hashCode() { return 31 * Float.floatToIntBits(d) + Float.floatToIntBits(e); }
}
