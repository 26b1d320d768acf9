/*
 * Hosts the tools box page: it inflates the activity layout, makes the status bar translucent and
 * adds one ToolsBoxFragment to the content container.
 */
package com.elbebex.tools.clean.box.view

import android.os.Bundle
import android.view.WindowManager
import bluefay.app.BaseActivity
import com.zenvirel.alone.entry.R

class ToolsBoxActivity : BaseActivity() {

    private fun addFragment() {
        val tag =
            ToolsBoxActivity::class.java.simpleName
        var fragment = getSupportFragmentManager().findFragmentByTag(tag)
        // A fragment under this tag already exists after recreation, so another is not added on
        // top.
        if (fragment != null) {
            return
        }
        fragment = ToolsBoxFragment()
        // commitAllowingStateLoss lets the transaction go through even after the activity state
        // was saved, though it may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(
            R.id.content,
            fragment,
            tag
        ).commitAllowingStateLoss()
    }

    private fun setTranslucentStatus() {
        val win = window
        val winParams = win.attributes
        winParams.flags = winParams.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        win.attributes = winParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.box_tools_activity)
        setTranslucentStatus()
        addFragment()
    }

    companion object
}
