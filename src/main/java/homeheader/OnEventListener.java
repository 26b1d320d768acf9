package homeheader;

/**
 * Told of the home header's events: a click on its main control.
 */
public interface OnEventListener {
    void onControlClick();
}
