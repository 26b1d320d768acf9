/*
 * Mutable holder for one on/off flag, off until setEnabled(true).
 */
package app.ui.recycler;

public class ToggleState {
    public boolean enabled = false;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
