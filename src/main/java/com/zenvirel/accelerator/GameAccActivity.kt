/*
 * Hosts the game accelerator screen. onCreate sets the layout, creates an AccSession from
 * AccManager, passes the launch intent to handleIntent, and then adds GameAccFragment. Later
 * intents that arrive through onNewIntent go through the same handleIntent check. The session is
 * created in onCreate and released in onDestroy, so it lives as long as the activity.
 */
package com.zenvirel.accelerator

import android.content.Intent
import android.os.Bundle

import bluefay.app.FragmentActivity

import com.zenvirel.accelerator.mian.view.GameAccFragment

import jv.AccSession
import pj.AccManager
import t0.StatusBarUtils
import app.melvevex.PackageChecker

class GameAccActivity : FragmentActivity() {

    var accSession: AccSession? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.acc_activity_game)
        accSession = AccManager.createSession(this)
        val intent: Intent = intent
        handleIntent(intent)
        showGameFragment()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (null != intent) {
            handleIntent(intent)
        }
    }

    /**
     * AccManager only sees the intent when PackageChecker.isTargetPackage returns true for this
     * activity; otherwise the intent is ignored.
     */
    fun handleIntent(intent: Intent) {
        if (PackageChecker.isTargetPackage(this)) {
            AccManager.handleIntent(this, intent)
        }
    }

    fun showGameFragment() {
        StatusBarUtils.setStatusBarMode(this, true)
        // The lookup by class name keeps a fragment restored after recreation from being added a
        // second time.
        if (supportFragmentManager.findFragmentByTag(GameAccFragment::class.java.name) == null) {
            addFragment(GameAccFragment::class.java.name, intent.extras, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        accSession?.release()
    }
}
