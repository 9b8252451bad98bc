package app.input.touch;

public interface TouchController extends c.c.a.b {
    void setPreview(boolean enabled);

    void onPointerDown(int numTaps, int button);

    /**
     * Receives the raw targets first, then the eased output and the eased drag value.
     */
    void render(float x, float y, float smoothX, float smoothY);

    void onSettingsChanged();
}
