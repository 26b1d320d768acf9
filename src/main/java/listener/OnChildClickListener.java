package listener;

import android.view.View;

/**
 * Told which child of a title bar was clicked.
 */
public interface OnChildClickListener {
    void onClickChild(View view);
}
