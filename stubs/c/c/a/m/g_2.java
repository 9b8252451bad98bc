// Stand-in for the engine's Mesh (obfuscated name c.c.a.m.g_2): keeps the vertices it is given and
// counts what it is asked to draw; no GL buffers.
package c.c.a.m;

import c.c.a.m.t.n;
import java.util.Arrays;

public class g_2 implements c.c.a.q.d_2 {
    public enum a { VertexArray, VertexBufferObject, VertexBufferObjectSubData, VertexBufferObjectWithVAO }

    public final a type;
    public final p[] attributes;
    public final int maxVertices;
    public float[] vertices = new float[0];
    /** draw calls so far */
    public int renderCount;
    public boolean disposed;

    public g_2(a type, boolean isStatic, int maxVertices, int maxIndices, p... attributes) {
        this.type = type;
        this.maxVertices = maxVertices;
        this.attributes = attributes;
    }

    public void setVertices(float[] source, int offset, int count) {
        vertices = Arrays.copyOfRange(source, offset, offset + count);
    }

    public void render(n shader, int primitiveType, int offset, int count) {
        renderCount++;
    }

    public void dispose() { disposed = true; }
}
