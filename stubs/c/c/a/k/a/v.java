// Stand-in for the engine's Android wallpaper listener (obfuscated name c.c.a.k.a.v).
package c.c.a.k.a;

public interface v {
    /** home-screen offset change */
    void c(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset);

    /** icon dropped */
    void d(int x, int y);

    /** preview state change */
    void h(boolean isPreview);
}
