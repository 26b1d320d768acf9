/*
 * Binds a list of task wrappers to view holders and picks one of two item layouts by version
 * check. It sends a show event on each bind and a click event on each click. Each click is
 * forwarded to the optional listener with the item's settleable flag.
 */
package com.quararex.lstt.benefits.tasks

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.EventBuilder
import com.quararex.lstt.benefits.R
import versioning.VersionUtils

class TaskAdapter(val context: Context, val data: List<TasksWrapper>) :
    RecyclerView.Adapter<TasksViewHolder>() {


    /**
     * This is null until it is set, so clicks before then only send the event.
     */
    private var listener: OnItemClickListener? = null

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: TasksViewHolder, position: Int) {
        val item = data[position]
        // This fires on every bind, so rebinding a recycled row sends the show event again.
        EventBuilder.createWithParams("wf_todaytask_show", mapOf("task_code" to item.taskCode)).send()
        holder.bind(item, position)
        holder.itemView.setOnClickListener {
            EventBuilder.createWithParams("wf_todaytask_click", mapOf("task_code" to item.taskCode)).send()
            // The position is captured at bind time. The bonus argument is that item's settleable
            // value.
            listener?.onItemClick(position, it, data[position].settleable)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TasksViewHolder {
        // The layout is chosen each time a holder is created.
        val layout = if (VersionUtils.isNewVersion()) {
            R.layout.task_item_view_114436
        } else {
            R.layout.task_item_view_102721
        }
        val v = LayoutInflater.from(parent.context)
            .inflate(layout, parent, false)
        return TasksViewHolder(v)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View, bonus: Boolean)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }
}
