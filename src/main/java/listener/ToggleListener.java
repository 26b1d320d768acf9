package listener;

/**
 * Hears a tap on a picture of a pager (the picture's position).
 */
public interface ToggleListener {
    void onToggle(int position);
}
