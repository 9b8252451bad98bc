// Stand-in for the engine's ShaderProgram (obfuscated name c.c.a.m.t.n): keeps its sources, reads the
// uniforms they declare, and keeps every uniform value set on it. No GL program is built.
package c.c.a.m.t;

import android.opengl.GLES20;
import c.c.a.q.u;
import com.badlogic.gdx.math.Matrix4;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class n implements c.c.a.q.d_2 {
    /** When true, a uniform set by a name the sources don't declare is refused. */
    public static boolean pedantic = true;
    static final Pattern UNIFORM = Pattern.compile("\\buniform\\s+(?:(?:lowp|mediump|highp)\\s+)?\\w+\\s+(\\w+)");

    public final String vertexShaderSource, fragmentShaderSource;
    /** uniform locations by name */
    public final u<String> c_4 = new u<>();
    /** the last value set on each uniform, by name */
    public final HashMap<String, float[]> values = new HashMap<>();
    final HashMap<Integer, String> names = new HashMap<>();
    public boolean disposed;

    public n(String vertexShader, String fragmentShader) {
        vertexShaderSource = vertexShader;
        fragmentShaderSource = fragmentShader;
        Matcher matcher = UNIFORM.matcher(vertexShader + "\n" + fragmentShader);
        while (matcher.find()) {
            String name = matcher.group(1);
            if (c_4.b(name) < 0) {
                names.put(names.size(), name);
                c_4.put(name, names.size() - 1);
            }
        }
    }

    /** bind */
    public void l() { GLES20.glUseProgram(0); }

    /** location of a uniform, -1 when absent */
    public int v(String name, boolean pedantic) {
        int index = c_4.b(name);
        if (index < 0 && pedantic) throw new IllegalArgumentException("No uniform with name '" + name + "' in shader");
        return index < 0 ? -1 : c_4.f[index];
    }

    void set(int location, float... value) {
        if (location >= 0) values.put(names.get(location), value);
    }

    public void C(int location, Matrix4 matrix, boolean transpose) { set(location, matrix.val.clone()); }

    public void F(int location, c.c.a.m.b color) { set(location, color.a_3, color.b, color.c_4, color.d_4); }

    public void H(String name, float value) { set(v(name, pedantic), value); }

    public void I(String name, float value1, float value2) { set(v(name, pedantic), value1, value2); }

    public void K(String name, float value1, float value2, float value3, float value4) {
        set(v(name, pedantic), value1, value2, value3, value4);
    }

    public void L(String name, int value) { set(v(name, pedantic), value); }

    public void dispose() { disposed = true; }
}
