package com.ralvetix.defragmentation

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import app.defrag.DefragmentationInfo
import bluefay.app.BaseActivity
import com.elbebex.tools.clean.R
import com.ralvetix.defragmentation.model.DeFragmentationItemInfo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * 碎片整理 (action wifi.intent.action.defragmentation): the scan with its count of pieces found,
 * the rows with the total of the ticked ones, the cleaning wait, then the done title and the
 * count cleaned.
 */
class DefragmentationActivity : BaseActivity() {

    private val scope = MainScope()
    private val viewModel: DefragmentationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(DefragmentationViewModel::class.java)
    }
    private val items = ArrayList<DeFragmentationItemInfo>()
    private var info: DefragmentationInfo? = null
    private lateinit var statusView: TextView
    private lateinit var totalView: TextView
    private lateinit var itemsView: LinearLayout
    private lateinit var cleanView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wifitools_clean_activity_defragmentation)
        findViewById<View>(R.id.back).setOnClickListener { finish() }
        statusView = findViewById(R.id.status)
        totalView = findViewById(R.id.total)
        itemsView = findViewById(R.id.items)
        cleanView = findViewById(R.id.clean)
        cleanView.setOnClickListener {
            cleanView.visibility = View.GONE
            viewModel.filterUncheckedItems(items)
        }

        var found = 0L
        // (row, pieces) while scanning; -1 ends the scan, -2 shows a result whose scan already ran
        viewModel.progressFlow().onEach {
            if (it.first >= 0) {
                found += it.second
                statusView.text = getString(R.string.wifitools_clean_defragmentation_btn_scaning_counts, found)
            } else {
                info?.also { scanned -> showItems(scanned) }
            }
        }.launchIn(scope)
        viewModel.cacheInfoFlow().onEach {
            statusView.text = it?.tempTitle
            totalView.text = getString(R.string.wifitools_clean_defragmentation_cleaned, viewModel.totalSize)
        }.launchIn(scope)
        viewModel.observeSize(this, Observer {
            it?.also { size -> totalView.text = getString(R.string.wifitools_clean_defragmentation_scan_select_title, size.first) }
        })
        viewModel.observeDone(this, Observer {
            itemsView.removeAllViews()
            totalView.text = null
            statusView.setText(R.string.wifitools_clean_defragmentation_cleaning)
            viewModel.subscribeDeleteResult(scope)
        })
        viewModel.observeScanResult(this, Observer { manager ->
            val current = manager?.getCurrentTimeShowInfo() ?: return@Observer
            info = current
            if (current.animComplete) {
                scope.launch { viewModel.emitScanInterrupted(current) }
            } else {
                statusView.text = getString(R.string.wifitools_clean_defragmentation_btn_scaning_counts, 0L)
                viewModel.scanning(current, scope)
            }
        })
        viewModel.initScanResult()
    }

    private fun showItems(scanned: DefragmentationInfo) {
        statusView.text = if (scanned.tempCount > 0) scanned.completeTitle else scanned.coolingOffTitle
        items.clear()
        viewModel.initItems(scanned).filterNotNull().forEach { item ->
            // every row starts ticked: the total starts at the whole count
            item.isCheck = true
            items.add(item)
            itemsView.addView(CheckBox(this).apply {
                text = getString(R.string.wifitools_clean_defragmentation_scan_piece, item.title, item.pieceCounts)
                isChecked = true
                setOnCheckedChangeListener { _, checked ->
                    item.isCheck = checked
                    viewModel.addTotalSize(if (checked) item.pieceCounts else -item.pieceCounts)
                }
            })
        }
        totalView.text = getString(R.string.wifitools_clean_defragmentation_scan_select_title, viewModel.totalSize)
        cleanView.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }
}
