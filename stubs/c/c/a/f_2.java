// Stand-in for the engine's InputAdapter (obfuscated name c.c.a.f_2): an InputProcessor that handles nothing.
package c.c.a;

public class f_2 implements g_2 {
    public boolean a(int screenX, int screenY, int pointer, int button) { return false; }

    public boolean c(int screenX, int screenY, int pointer, int button) { return false; }

    public boolean g(int screenX, int screenY, int pointer) { return false; }

    public boolean b(int screenX, int screenY) { return false; }

    public boolean h(int amount) { return false; }

    public boolean f(int keycode) { return false; }

    public boolean d(int keycode) { return false; }

    public boolean e(char character) { return false; }
}
