// Stand-in for the engine's Renderable (obfuscated name c.c.a.m.s.h): world transform, mesh part and
// the user data of the instance it came from.
package c.c.a.m.s;

import com.badlogic.gdx.math.Matrix4;

public class h {
    /** world transform */
    public final Matrix4 a = new Matrix4();
    /** mesh part */
    public MeshPart b;
    public Object userData;
}
