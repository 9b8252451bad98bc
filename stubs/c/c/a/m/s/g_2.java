// Stand-in for the engine's ModelInstance (obfuscated name c.c.a.m.s.g_2).
package c.c.a.m.s;

import com.badlogic.gdx.math.Matrix4;

public class g_2 {
    public final Model model;
    /** transform */
    public final Matrix4 d = new Matrix4();
    /** user data */
    public Object e;

    public g_2(Model model) { this.model = model; }
}
