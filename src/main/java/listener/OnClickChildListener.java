package listener;

import android.view.View;

/**
 * Hears a click on one child view of a tool bar or bottom bar.
 */
public interface OnClickChildListener {

    void onClickChild(View view);
}
