// Stand-in for the engine's VertexAttribute (obfuscated name c.c.a.m.p).
package c.c.a.m;

public class p {
    public final int usage, numComponents, unit;
    public final String alias;

    public p(int usage, int numComponents, String alias, int unit) {
        this.usage = usage;
        this.numComponents = numComponents;
        this.alias = alias;
        this.unit = unit;
    }
}
