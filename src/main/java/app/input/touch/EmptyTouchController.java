package app.input.touch;

/**
 * Icon drops and k() do nothing here, so subclasses override only what they need.
 */
public abstract class EmptyTouchController implements TouchController, c.c.a.b {

    @Override
    public void onIconDropped(int x, int y) {
    }

    @Override
    public void k() {
    }
}
