// Stand-in for the engine's Android graphics (obfuscated name c.c.a.k.a.l): surface size, density and
// the time of the last frame.
package c.c.a.k.a;

public class l {
    /** width and height */
    public int b, c_4;
    /** density */
    public float t = 1;
    public float deltaTime;

    /** seconds since the previous frame */
    public float e() { return deltaTime; }
}
