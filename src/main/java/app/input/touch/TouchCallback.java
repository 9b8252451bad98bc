/*
 * Hooks TouchInputHandler calls around its controller: tap counts, frame updates, settings resets
 * and attach.
 */
package app.input.touch;

public interface TouchCallback {
    boolean shouldResetTaps(int taps);

    void onUpdate(TouchController touchController, float dt);

    void onReset(TouchController touchController);

    void onAttach(TouchController touchController);
}
