/*
 * Shows the recent input history as a list with a title and a "clear" footer. Each load runs the
 * InputRecentDao query on the IO dispatcher, then updates the title, list and footer back in the
 * context of the coroutine started by CoroutineLauncher. The running load is cancelled when the
 * view is detached. Clearing first asks for confirmation; after confirming, the history is
 * deleted, the list is loaded again and the item listener's clearAll is called.
 */
package com.melrara.browser.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import adapter.InputRecentAdapter
import app.browser.util.CoroutineLauncher
import app.display.ResourceUtils
import app.display.ScreenUtils
import browser.db.InputRecentDao
import com.melrara.browser.R
import com.melrara.browser.dialog.CustomDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import util.CollectionUtils

class InputRecentView(
        context: Context?, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private var titleView: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: InputRecentAdapter? = null
    private var clearButton: View? = null

    private var itemClickListener: InputRecentAdapter.OnItemClickListener? = null
    /**
     * Each load overwrites this, so detaching cancels only the most recent load.
     */
    private var loadJob: Job? = null

    init {
        inflate(context, R.layout.fragment_input_recent, this)
        initViews()
    }

    private fun initViews() {
        titleView = findViewById(R.id.search_history_title)
        recyclerView = findViewById(R.id.rv_recent)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = InputRecentAdapter(context, ArrayList())
        recyclerView?.adapter = adapter
        // The clear button is built once here and handed to the adapter as a footer on every load.
        clearButton = createClearButton()
        // The title stays hidden until a load finds at least one entry.
        titleView?.visibility = View.GONE
        loadRecentItems()
    }

    private fun createClearButton(): View {
        val clearLayout = LinearLayout(context)
        clearLayout.gravity = Gravity.CENTER
        val clearTextView = TextView(context)
        clearTextView.setText(R.string.search_history_clear)
        // ResourceUtils.getDimension is paired with COMPLEX_UNIT_PX here, so its value is applied
        // as a pixel size.
        clearTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.text_size14))
        clearTextView.gravity = Gravity.CENTER
        clearTextView.setTextColor(ResourceUtils.getColor(R.color.search_btn_clear_color))
        clearLayout.addView(clearTextView)
        // The footer is the full width and 50dp tall, converted to pixels.
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(50f))
        clearLayout.layoutParams = layoutParams
        clearLayout.setOnClickListener(this::onClearClicked)
        return clearLayout
    }

    private fun loadRecentItems() {
        loadJob = CoroutineLauncher.launch {
            val recentItems = withContext(Dispatchers.IO) {
                InputRecentDao.getInstance().listRecent()
            }
            // The title is shown only when the loaded list has entries.
            if (!CollectionUtils.isEmpty(recentItems)) {
                titleView?.visibility = View.VISIBLE
            } else {
                titleView?.visibility = View.GONE
            }
            adapter?.setItems(recentItems)
            // The footer is added after the items on every load, including when the history is
            // empty.
            clearButton?.let { clearButton ->
                // add footer
                adapter?.addFooter(clearButton)
            }
        }
    }

    /**
     * Lets callers refresh the list after the history changes elsewhere.
     */
    fun reloadRecentItems() {
        loadRecentItems()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loadJob?.cancel()
    }

    private fun onClearClicked(clicked: View?) {
        CustomDialog.Builder(context)
                .setTitle(R.string.search_history_dialog_clear_title)
                .setConfirmTextColor(ResourceUtils.getColor(R.color.red))
                .setCancelButton(ResourceUtils.getString(R.string.base_cancel), null)
                .setConfirmButton(ResourceUtils.getString(R.string.base_clear_all), this::onClearConfirmed)
                .setCancelable(false)
                .setWindowStyle(Gravity.CENTER)
                .build()
                .showDialog()
    }

    private fun onClearConfirmed(dialog: CustomDialog) {
        dialog.dismiss()
        // The delete runs before the reload, so the reload reads the emptied history.
        InputRecentDao.getInstance().clearAll()
        loadRecentItems()
        // The listener is told only after the clear has been started, so it can update anything
        // that depends on the history.
        itemClickListener?.clearAll()
    }

    /**
     * The listener is kept here as well so that onClearConfirmed can call its clearAll. It is also
     * given to the adapter to handle item clicks.
     */
    fun setInputRecentItemClickListener(listener: InputRecentAdapter.OnItemClickListener) {
        itemClickListener = listener
        adapter?.setItemClickListener(listener)
    }
}
