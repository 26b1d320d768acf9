/*
 * Recent-text list page that mirrors its edit state onto the host activity's title bar. Entering
 * edit mode shows the text buttons and leaving it shows the image buttons. The select-all label
 * becomes the back text, which FileRecentTxtActivity reads to choose between selecting and
 * clearing all. Each call checks the host type first, so in any other host they do nothing.
 */
package com.elbebex.filemanager.main.recenttxt;

import com.elbebex.filemanager.main.base.FileBasePage;

public class FileRecentTxtPage extends FileBasePage {

    @Override
    public void onEditModeEnter() {
        if (getActivity() instanceof FileRecentTxtActivity) {
            ((FileRecentTxtActivity) getActivity()).titleBar.showTextButtons();
        }
    }

    @Override
    public void onEditModeExit() {
        if (getActivity() instanceof FileRecentTxtActivity) {
            ((FileRecentTxtActivity) getActivity()).titleBar.showImageButtons();
        }
    }

    @Override
    public void setSelectAllLabel(String selectAllLabel) {
        if (getActivity() instanceof FileRecentTxtActivity) {
            ((FileRecentTxtActivity) getActivity()).titleBar.setBackText(selectAllLabel);
        }
    }

    @Override
    public void updateBottomBar() {
        super.updateBottomBar();
    }

    @Override
    public void onDeleteDone() {
        super.onDeleteDone();
    }
}
