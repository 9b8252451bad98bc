// Stand-in for the engine's InputProcessor (obfuscated name c.c.a.g_2).
package c.c.a;

public interface g_2 {
    /** touch down */
    boolean a(int screenX, int screenY, int pointer, int button);

    /** touch up */
    boolean c(int screenX, int screenY, int pointer, int button);

    /** touch dragged */
    boolean g(int screenX, int screenY, int pointer);

    /** mouse moved */
    boolean b(int screenX, int screenY);

    /** scrolled */
    boolean h(int amount);

    /** key down */
    boolean f(int keycode);

    /** key up */
    boolean d(int keycode);

    /** key typed */
    boolean e(char character);
}
