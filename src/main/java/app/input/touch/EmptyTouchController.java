package app.input.touch;

/**
 * Pointer-down and k() do nothing here, so subclasses override only what they need.
 */
public abstract class EmptyTouchController implements TouchController, c.c.a.b {

    @Override
    public void onPointerDown(int pointerId, int pointerType) {
    }

    @Override
    public void k() {
    }
}
