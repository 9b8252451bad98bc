// Stand-in for the engine's MathUtils (obfuscated name c.c.a.n.d_2).
package c.c.a.n;

import java.util.Random;

public class d_2 {
    private static final Random RANDOM = new Random();

    public static float h(float radians) { return (float) Math.sin(radians); }

    public static float g() { return RANDOM.nextFloat(); }
}
