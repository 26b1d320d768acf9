/*
 * Shows category details in a vertical list fed by a CategoryViewModel shared with the hosting
 * activity. initView creates the view model and adapter, and onViewCreated then observes the
 * LiveData and starts the load.
 */
package com.melrara.browser.category

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.melrara.browser.R
import com.melrara.browser.base.ui.BaseFragment
import recycler.CategoryAdapter
import categorydata.CategoryDetailResponse

class CategoryFragment : BaseFragment() {
    private var recyclerView: RecyclerView? = null
    private var adapter: CategoryAdapter? = null

    private var viewModel: CategoryViewModel? = null

    override fun getLayoutId(): Int = R.layout.fragment_category

    override fun initView(view: View) {
        // With no attached activity, viewModel stays null and the safe calls in onViewCreated
        // neither observe nor load.
        activity?.let { viewModel = ViewModelProviders.of(it).get(CategoryViewModel::class.java) }
        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = CategoryAdapter()
        recyclerView?.adapter = adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with the fragment as owner ties the subscription to its lifecycle.
        viewModel?.categoryLiveData?.observe(this, Observer { onDataChanged(it) })
        viewModel?.loadCategories()
    }

    private fun onDataChanged(response: CategoryDetailResponse?) {
        val data = response?.items
        // Responses whose items are null, which the view model still publishes, are ignored here,
        // as are updates while isActive() is false.
        if (response == null || !isActive() || data == null) {
            return
        }
        adapter?.setData(data)
    }

}
