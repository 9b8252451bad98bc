// Stand-in for the engine's Interpolation (obfuscated name c.c.a.n.c_2): maps t in [0,1] to [0,1].
package c.c.a.n;

public abstract class c_2 {
    public abstract float a(float t);

    public static final c_2 a_3 = new c_2() { public float a(float t) { return t; } };            // linear
    public static final c_2 c_4 = new c_2() { public float a(float t) { return t * t * (3 - 2 * t); } }; // smoothstep
    public static final c_2 e = new c_2() { public float a(float t) { return 1 - (1 - t) * (1 - t); } }; // pow2 out
    public static final c_2 f = new c_2() { public float a(float t) { return t * t; } };          // pow2 in
}
