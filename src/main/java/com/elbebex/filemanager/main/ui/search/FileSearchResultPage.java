/*
 * Adapts the shared file page to the search screen by sending its edit-mode and selection hooks to
 * FileSearchResultActivity. Entering edit mode shows the title bar's text buttons, leaving it
 * hides the bar, the select-all label goes to the bar's back text, and a refresh reruns the
 * activity's search. updateBottomBar and refreshAdapter cast the host without the instanceof check
 * the other hooks use.
 */
package com.elbebex.filemanager.main.ui.search;

import android.view.View;

import com.elbebex.filemanager.main.base.FileBasePage;

import app.media.KeyboardUtils;

public class FileSearchResultPage extends FileBasePage {

    @Override
    public void onDeleteDone() {
        super.onDeleteDone();
        KeyboardUtils.hideKeyboard(getActivity());
    }

    @Override
    public void updateBottomBar() {
        // editMode from the base page picks between the title bar and the search input.
        super.updateBottomBar();
        ((FileSearchResultActivity)getActivity()).setTitleBarVisible(editMode);
    }

    @Override
    public void onEditModeExit() {
        if (getActivity() instanceof FileSearchResultActivity) {
            ((FileSearchResultActivity) getActivity()).titleBarView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEditModeEnter() {
        if (getActivity() instanceof FileSearchResultActivity) {
            ((FileSearchResultActivity) getActivity()).titleBarView.showTextButtons();
        }
    }

    @Override
    public void refreshAdapter() {
        ((FileSearchResultActivity)getActivity()).searchFiles();
    }

    @Override
    public void setSelectAllLabel(String name) {
        if (getActivity() instanceof FileSearchResultActivity) {
            ((FileSearchResultActivity) getActivity()).titleBarView.setBackText(name);
        }
    }

}
