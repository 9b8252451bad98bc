/*
 * Empty update, reset and attach hooks; subclasses must still implement shouldResetTaps, which
 * decides when the tap count restarts.
 */
package app.input.touch;

public abstract class TouchCallbackAdapter implements TouchCallback {
    @Override
    public void onUpdate(TouchController touchController, float dt) {
    }

    @Override
    public void onReset(TouchController touchController) {
    }

    @Override
    public void onAttach(TouchController touchController) {
    }
}
