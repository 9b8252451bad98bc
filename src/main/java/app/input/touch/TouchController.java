package app.input.touch;

public interface TouchController extends c.c.a.b {
    void setActive(boolean enabled);

    void onPointerDown(int numTaps, int button);

    /**
     * Receives the raw targets first, then the eased output and the eased drag value.
     */
    void setPosition(float x, float y, float smoothX, float smoothY);

    void reset();
}
