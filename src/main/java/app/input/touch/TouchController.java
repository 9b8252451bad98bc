/*
 * Receives preview, icon drops, render values and settings changes from TouchInputHandler.
 */
package app.input.touch;

public interface TouchController extends c.c.a.b {
    void setPreview(boolean preview);

    void onIconDropped(int x, int y);

    void render(float x, float y, float smoothX, float smoothY);

    void onSettingsChanged();
}
