/*
 * Hosts one bookmark-folder screen in fl_handle_bookmark, chosen by the serializable "state"
 * intent extra, and copies the remaining extras into that fragment before it is shown.
 */
package com.melrara.browser.bookmark

import android.os.Bundle
import android.view.View
import app.ui.base.BaseActivity
import com.melrara.browser.R
import com.melrara.browser.base.db.BookmarkItem

class HandleBookmarkActivity : BaseActivity() {
    var state: State = State.ADD_FOLDER

    override fun initViews(rootView: View?) {}

    override fun getLayoutId(): Int {
        return R.layout.activity_handle_bookmark
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing "state" extra falls back to ADD_FOLDER; any other non-null value is cast
        // directly to State.
        state = if (intent.getSerializableExtra("state") != null) {
            intent.getSerializableExtra("state") as State
        } else {
            State.ADD_FOLDER
        }

        showFragment(state)
    }

    fun showFragment(type: State) {
        when (type) {
            State.FOLDER_LIST -> {
                showFragment(R.id.fl_handle_bookmark, SelectFolderFragment().apply {
                    // A missing "folder_id" becomes 0, and a missing "isMoveFolder" becomes false,
                    // which makes the picker return its choice as an activity result.
                    folderId = intent.getLongExtra("folder_id", 0)
                    isMoveFolder = intent.getBooleanExtra("isMoveFolder", false)
                }, "BookmarkFolderFragment")
            }
            State.ADD_FOLDER -> {
                showFragment(R.id.fl_handle_bookmark, AddFolderFragment(), "AddFolderFragment")
            }
            State.EDIT_FOLDER -> {
                showFragment(R.id.fl_handle_bookmark, AddFolderFragment().apply {
                    // The bookmark is passed only when the extra really is a BookmarkItem;
                    // otherwise the fragment opens empty and behaves exactly like ADD_FOLDER.
                    if (intent != null && (intent.getSerializableExtra("bookmark") is BookmarkItem)){
                        bookmark = intent.getSerializableExtra("bookmark") as BookmarkItem
                    }
                }, "AddFolderFragment")
            }
        }
    }

    enum class State {
        ADD_FOLDER,     //添加文件夹
        EDIT_FOLDER,    //编辑文件夹
        FOLDER_LIST     //选择文件夹
    }
}
