/*
 * Declares a contract for binding a view group to an ItemBinder and for querying and toggling
 * selection mode, expansion, activity and selected integer ids.
 */
package app.selection;

import android.view.ViewGroup;

import java.util.ArrayList;

import items.ItemBinder;

public interface SelectionHost {
    void bindView(ViewGroup v, ItemBinder adapter);
    void setSelectionMode(boolean enabled);
    boolean isSelectionMode();
    void setExpanded(boolean expanded);
    void setActive(boolean active);
    ArrayList<Integer> getSelectedIds();
    void reset();
}
