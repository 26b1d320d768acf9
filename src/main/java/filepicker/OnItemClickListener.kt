/*
 * Callback for a click on a picker list row, with its adapter and position.
 */
package filepicker

import android.support.v7.widget.RecyclerView
import android.view.View

interface OnItemClickListener {

    fun onItemClick(itemAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, itemView: View, position: Int)
}
