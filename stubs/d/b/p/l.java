// Stand-in for the engine's Gdx globals (obfuscated name d.b.p.l); the live-wallpaper host sets them.
package d.b.p;

public class l {
    /** application */
    public static c.c.a.a m;
    /** graphics */
    public static c.c.a.k.a.l n;
    /** input */
    public static c.c.a.k.a.x p;
    /** OpenGL ES 3; none here */
    public static Object t;
    /** the app's packed assets */
    public static c.c.a.k.a.AndroidFiles files;
}
