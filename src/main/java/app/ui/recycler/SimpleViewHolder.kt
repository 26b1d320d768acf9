/*
 * A plain ViewHolder over a given view; a null view throws at once.
 */
package app.ui.recycler

import android.support.v7.widget.RecyclerView
import android.view.View

open class SimpleViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)
