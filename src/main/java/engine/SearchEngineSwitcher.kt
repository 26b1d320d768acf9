package engine

import android.content.Context
import app.browser.util.SearchConfig
import app.settings2.AppSettings
import com.melrara.browser.R
import com.melrara.browser.dialog.CustomDialog
import model.DialogListItem

/**
 * The search-engine chooser of the address bar: Baidu, Sogou or Google, the chosen one checked;
 * a choice is kept as the browser's search engine.
 */
object SearchEngineSwitcher {

    private val engines = listOf(SearchConfig.BAIDU, SearchConfig.SOGOU, SearchConfig.GOOGLE)

    fun show(context: Context) {
        val current = SearchConfig.getCurrentEngineName()
        val items = engines.mapIndexed { index, name ->
            DialogListItem().apply {
                this.index = index
                this.name = name
                selected = if (name.equals(current, ignoreCase = true)) index else -1
            }
        }
        var dialog: CustomDialog? = null
        dialog = CustomDialog.Builder(context)
                .setRecyclerTitle(R.string.search_engine)
                .setItems(items) { item ->
                    AppSettings.getInstance().setSearch(engines[item.index])
                    dialog?.dismiss()
                }
                .setCancelable(true)
                .build()
        dialog.showDialog()
    }
}
