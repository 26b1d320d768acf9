/*
 * Click listener that ignores every click; FilePickerConfig uses it by default.
 */
package filepicker

import android.support.v7.widget.RecyclerView
import android.view.View

class NoOpItemClickListener : OnItemClickListener {
    override fun onItemClick(itemAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, itemView: View, position: Int) {

    }
}
