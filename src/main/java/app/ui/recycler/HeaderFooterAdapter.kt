/*
 * A RecyclerView adapter that puts an optional header view at position 0 and an optional footer
 * view at the last position around a list of items. Subclasses create and bind the item rows,
 * while header and footer rows wrap the stored views in SimpleViewHolder. When binding, item
 * positions are shifted back by getHeaderCount.
 */
package app.ui.recycler

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

/**
 * 支持单Header和单Footer
 */
abstract class HeaderFooterAdapter<T>(context: Context, data: List<T>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var header: View? = null
    var footer: View? = null
    /**
     * headerType 0, footerType 1 and itemType 2 must stay distinct, since getItemViewType and
     * onCreateViewHolder choose rows by them.
     */
    var headerType = 0
    val footerType = 1
    val itemType = 2

    private var items:ArrayList<T> = ArrayList()

    init {
        // The list must really be an ArrayList, or the cast throws; the same list is kept, not
        // copied.
        this.items= data as ArrayList<T>
    }

    abstract fun bindItem(holder: SimpleViewHolder, item: T)

    abstract fun createItemViewHolder(parent: ViewGroup): SimpleViewHolder

    fun setItems(data: List<T>?) {
        if (data != null) {
            this.items = data as ArrayList<T>
            notifyDataSetChanged()
        } else {
            // A null list clears header and footer but keeps the items and sends no notify call.
            header = null
            footer = null
        }
    }

    fun getHeaderCount(): Int {
        return if (header == null ) 0 else 1
    }

    fun getItems(): ArrayList<T> {
        return items
    }


    fun addFooter(footerView: View) {
        if (items.size > 0) {
            val oldFooter = footer
            footer = footerView
            // footer is already set, so itemCount includes it and itemCount - 1 is the footer's
            // position. A footer set again keeps its row, which changes only for another view.
            if (oldFooter == null) {
                notifyItemInserted(itemCount - 1)
            } else if (oldFooter !== footerView) {
                notifyItemChanged(itemCount - 1)
            }
        } else {
            // With no items a footer is not added, and any old one is dropped without a notify
            // call.
            footer = null
        }
    }

    override fun getItemCount(): Int {
        // For example, 3 items with both header and footer give 5 rows: header 0, items 1 to 3,
        // footer 4.
        return if (header == null && footer == null) {
            items.size
        } else if (header == null && footer != null) {
            items.size + 1
        } else if (header != null && footer == null) {
            items.size + 1
        } else {
            items.size + 2
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (header != null && position == 0) {
            headerType
        } else if (footer != null && position == itemCount - 1) {
            footerType
        } else {
            itemType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == itemType) {
            if (items.isNotEmpty()) {
                kotlin.run {
                    // layoutPosition minus the header row gives the list index, so position 1 with
                    // a header is items[0].
                    val index = holder.layoutPosition - getHeaderCount()
                    bindItem(holder as SimpleViewHolder, items[index])
                }
                return
            }
        } else if (getItemViewType(position) == headerType) {
            return
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (header != null && viewType == headerType) return SimpleViewHolder(header)
        if (footer != null && viewType == footerType) return SimpleViewHolder(footer)
        return createItemViewHolder(parent)
    }
}
