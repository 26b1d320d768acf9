/*
 * Shows the folders from BookmarkDao.listTopLevel in a list and hands the tapped folder back to
 * the caller. initView starts the background load, onActivityCreated creates the adapter and click
 * handler, and onPostExecute fills `bookmarkFolders` through the adapter. A tap either posts the
 * folder's uuid as an event (move mode) or returns the whole item as an activity result, and in
 * both cases closes the activity. Rows mark the folder whose uuid equals `folderId` and indent
 * folders that have a parent.
 */
package com.melrara.browser.bookmark

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import app.browser.util.EventPoster
import app.display.ResourceUtils
import app.display.ScreenUtils
import browser.db.BookmarkDao
import com.melrara.browser.R
import com.melrara.browser.base.db.BookmarkItem
import com.melrara.browser.base.ui.BaseFragment
import task.TaskExecutor

class SelectFolderFragment : BaseFragment() {
    /**
     * This is the single backing list for the adapter and the click handler, so list positions map
     * directly to indices here.
     */
    val bookmarkFolders = ArrayList<BookmarkItem>()
    var isMoveFolder = false
    var folderId: Long = 0
    private lateinit var adapter: FolderAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adapter = FolderAdapter()
        requireView().findViewById<ListView>(R.id.lv_bookmark_folder).adapter = adapter

        requireView().findViewById<ListView>(R.id.lv_bookmark_folder).onItemClickListener = AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            if(isMoveFolder) {
                // Posts the chosen folder's uuid as event 1252
                EventPoster.postCodeWithObject(1252, bookmarkFolders[position].uuid)
                activity?.finish()
            } else {
                // The whole BookmarkItem travels back in the "folder" extra with RESULT_OK for the
                // caller's onActivityResult.
                activity?.setResult(Activity.RESULT_OK, Intent().putExtra("folder", bookmarkFolders[position]))
                activity?.finish()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_select_bookmark
    }

    override fun initView(rootView: View?) {
        // onPostExecute reads the lateinit `adapter`, so the load relies on onActivityCreated
        // having assigned it before the result is delivered.
        TaskExecutor.getInstance().execute(object : TaskExecutor.TaskCallback<List<BookmarkItem>>() {
            override fun doInBackground(): List<BookmarkItem>? {
                return BookmarkDao.getInstance().listTopLevel()
            }

            override fun onPostExecute(t: List<BookmarkItem>?) {
                super.onPostExecute(t)
                adapter.updateFolders(t)
            }
        })
    }

    private inner class ViewHolder {
        var folderIcon: ImageView? = null
        var titleView: TextView? = null
        var selectedIcon: ImageView? = null
    }

    inner class FolderAdapter : BaseAdapter() {
        fun updateFolders(bookmarkItems: List<BookmarkItem>?) {
            // A null or empty result leaves the current contents as they are, so with nothing
            // loaded the list simply stays blank.
            if (bookmarkItems == null || bookmarkItems.isEmpty()) return
            bookmarkFolders.clear()
            bookmarkFolders.addAll(bookmarkItems)
            notifyDataSetChanged()
        }

        override fun getItem(position: Int): BookmarkItem {
            return bookmarkFolders[position]
        }

        override fun getItemId(position: Int): Long {
            // Row ids are just positions, since nothing else identifies a row to the ListView.
            return position.toLong()
        }

        override fun getCount(): Int {
            return bookmarkFolders.size
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var convertView = convertView
            val holder: ViewHolder
            // New rows are inflated once and their views are cached in the tag; recycled rows
            // reuse that holder and skip the findViewById calls.
            if (convertView == null) {
                holder = ViewHolder()
                convertView = ResourceUtils.inflateView(R.layout.layout_select_folder_item)
                holder.folderIcon = convertView.findViewById(R.id.iv_folder_icon)
                holder.titleView = convertView.findViewById(R.id.tv_select_folder_item)
                holder.selectedIcon = convertView.findViewById(R.id.iv_select_folder)
                convertView.tag = holder
            } else {
                holder = convertView.tag as ViewHolder
            }
            holder.titleView?.text = getItem(position).title
            // The check mark shows only on the row whose uuid equals `folderId`; every other row
            // hides it, so recycled rows don't keep a stale mark.
            if (folderId == getItem(position).uuid) {
                holder.selectedIcon?.visibility = View.VISIBLE
            } else {
                holder.selectedIcon?.visibility = View.GONE
            }

            val entity = getItem(position)
            // The cast requires the icon to sit inside a LinearLayout in
            // layout_select_folder_item.
            val layoutParams = holder.folderIcon?.layoutParams as LinearLayout.LayoutParams
            // Folders with parent_uuid 0 get a 16 dp start margin, and any other parent gives 32
            // dp; for example, parent_uuid 7 indents the row one level deeper.
            if(entity.parent_uuid == 0L) {
                layoutParams.setMarginStart(ScreenUtils.dp2px(16F))
            } else {
                layoutParams.setMarginStart(ScreenUtils.dp2px(32F))
            }
            return convertView!!
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
