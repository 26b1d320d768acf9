/*
 * Lets the user type a folder name and then either creates a new folder bookmark or renames the
 * one held in `bookmark`. onActivityCreated wires the text watcher, the buttons and the delayed
 * keyboard, and switches to edit mode when `bookmark` is already set. onClick checks the title
 * against BookmarkDao and then routes to saveNewFolder or updateFolder. Each of those runs its
 * database write on TaskExecutor and, in onPostExecute, closes the host activity on success or
 * shows an error toast.
 */
package com.melrara.browser.bookmark

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.browser.util.KeyboardUtil
import util.UuidUtil
import app.display.ActivityStateUtil
import app.display.ResourceUtils
import app.util4.ToastUtils
import browser.db.BookmarkDao
import com.melrara.browser.R
import com.melrara.browser.base.db.BookmarkItem
import com.melrara.browser.base.ui.BaseFragment
import task.TaskExecutor

class AddFolderFragment : BaseFragment(), View.OnClickListener {
    /**
     * When this is set, the screen edits this folder instead of creating one; it must be assigned
     * before onActivityCreated, because that is where the title and field are prefilled.
     */
    var bookmark: BookmarkItem? = null

    /**
     * A null entity does nothing: no task runs and no toast appears.
     */
    fun saveNewFolder(entity: BookmarkItem?){
        if (entity != null) {
            TaskExecutor.getInstance().execute(SaveFolderTask(entity, this))
        }
    }

    /**
     * Does the insert off the UI thread and reports the outcome through the held fragment's
     * activity.
     */
    class SaveFolderTask(val item: BookmarkItem, val fragment: AddFolderFragment) :
        TaskExecutor.TaskCallback<Boolean>() {
        override fun doInBackground(): Boolean {
            return try {
                // Success means the DAO reported exactly 1; any exception becomes false, so
                // onPostExecute shows the error toast instead of crashing the worker.
                BookmarkDao.getInstance().insertBookmark(item) == 1
            } catch (e: Exception) {
                false
            }
        }

        override fun onPostExecute(t: Boolean?) {
            super.onPostExecute(t)
            // On success the host activity is closed; on failure it stays open so the user can
            // change the name and try again.
            if (t!!) {
                ToastUtils.show(fragment.activity, R.string.msg_save_success)
                fragment.activity?.finish()
            } else {
                ToastUtils.show(fragment.activity, R.string.msg_save_error)
            }
        }
    }

    fun updateFolder(entity: BookmarkItem?){
        if (entity != null) {
            TaskExecutor.getInstance().execute(object : TaskExecutor.TaskCallback<Boolean>() {
                override fun doInBackground(): Boolean {
                    return try {
                        // The write uses the `bookmark` property, which onClick has already
                        // retitled, rather than the `entity` argument.
                        BookmarkDao.getInstance().updateBookmark(bookmark) == 1
                    } catch (e: Exception) {
                        false
                    }
                }

                override fun onPostExecute(t: Boolean?) {
                    super.onPostExecute(t)
                    // A successful rename closes without a toast, unlike the new-folder path.
                    if (t!!) {
                        activity?.finish()
                    } else {
                        ToastUtils.show(activity, R.string.msg_save_error)
                    }
                }
            })
        }
    }

    override fun initView(rootView: View?) {  }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<EditText>(R.id.et_add_folder).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Empty text hides the clear button and disables the save button, greying it out;
                // any text shows the button again and re-enables save in blue.
                if (TextUtils.isEmpty(s.toString())) {
                    requireView().findViewById<FrameLayout>(R.id.fl_folder_del).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tv_folder_save).isEnabled = false
                    requireView().findViewById<TextView>(R.id.tv_folder_save).setTextColor(ResourceUtils.getColor(R.color.base_text_grey_color))
                } else {
                    requireView().findViewById<FrameLayout>(R.id.fl_folder_del).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_folder_save).isEnabled = true
                    requireView().findViewById<TextView>(R.id.tv_folder_save).setTextColor(ResourceUtils.getColor(R.color.blue_0285F0))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        requireView().findViewById<TextView>(R.id.tv_folder_cancel).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_folder_save).setOnClickListener(this)
        requireView().findViewById<FrameLayout>(R.id.fl_folder_del).setOnClickListener(this)

        // The watcher fires only on later edits, so the initial enabled state of save is set here
        // from the current text.
        requireView().findViewById<TextView>(R.id.tv_folder_save).isEnabled = !TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et_add_folder).text.toString())

        // Show the keyboard for the input field once it is laid out
        requireView().findViewById<EditText>(R.id.et_add_folder).postDelayed({
            // This runs 200 ms later, when the view may already be destroyed, hence the nullable
            // `view` lookups and the activity-alive check before showing the keyboard.
            if (ActivityStateUtil.isActivityAlive(view?.findViewById<EditText>(R.id.et_add_folder))) {
                KeyboardUtil.showKeyboard(view?.findViewById<EditText>(R.id.et_add_folder))
            }
        }, 200)

        // Edit mode: setText triggers the watcher, which shows the clear button and enables save;
        // selectAll lets the first keystroke replace the old name.
        if (bookmark != null) {
            requireView().findViewById<TextView>(R.id.tv_folder_title).text = ResourceUtils.getString3(R.string.bookmark_edit_folder)
            requireView().findViewById<EditText>(R.id.et_add_folder).setText(bookmark?.title)
            requireView().findViewById<EditText>(R.id.et_add_folder).selectAll()
        }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.tv_folder_cancel) {
            activity?.finish()
        } else if (id == R.id.tv_folder_save) {
            val aFolderTitle = requireView().findViewById<EditText>(R.id.et_add_folder).text.toString()
            // The duplicate-title lookup runs synchronously on the UI thread, and a match blocks
            // both creating and renaming.
            if (BookmarkDao.getInstance().existsByTitle(aFolderTitle)) {
                ToastUtils.show(activity, R.string.favorite_add_folder_exist)
            } else {
                // The new item is flagged as a folder, gets a generated uuid and the current time
                // as createAt; it is only used when `bookmark` is null.
                val bookmarkItem = BookmarkItem()
                bookmarkItem?.setFolder(1)
                bookmarkItem?.title = aFolderTitle
                bookmarkItem?.uuid = UuidUtil.generate(9)
                bookmarkItem?.createAt = System.currentTimeMillis()

                if (bookmark == null) {
                    saveNewFolder(bookmarkItem)
                } else {
                    // Renaming changes only the title of the existing item, so its uuid, parent
                    // and createAt are kept.
                    bookmark?.title = aFolderTitle
                    updateFolder(bookmark)
                }
            }
        } else if (id == R.id.fl_folder_del) {
            // Clearing the text goes through the watcher, which hides this button and disables
            // save.
            requireView().findViewById<EditText>(R.id.et_add_folder).setText("")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_folder
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
