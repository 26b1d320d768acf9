/*
 * Hosts BenefitsMainFragment, creating it with the intent's extras or reusing the one restored
 * after recreation. While it exists, the activity is published in BenefitHelper.beneActContext.
 * onCreate resets main-action click tracking, and onDestroy checks it to decide whether to store a
 * timestamp.
 */
package com.quararex.lstt.benefits.ui

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import com.quararex.lstt.benefits.BenefitHelper
import com.quararex.lstt.benefits.R
import com.quararex.lstt.benefits.util.BenefitsClickMainActionHelper
import core.AppContext
import prefs.PrefStore
import log.Logger

class BenefitsMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        BenefitHelper.beneActContext = this@BenefitsMainActivity

        BenefitsClickMainActionHelper.resetClickMainAction()

        AppContext.attach(this)
        setContentView(R.layout.activity_benefits_main)
        // After recreation the fragment manager has already put the old fragment back in the
        // container; reusing it avoids adding a second one.
        val restored = supportFragmentManager.findFragmentById(R.id.container) as? BenefitsMainFragment
        val fragment = restored ?: BenefitsMainFragment()
        if (restored == null) {
            fragment.arguments = this.intent.extras
        }
        // Set on restored instances too, because a restored fragment is a new object.
        fragment.fromBenAct = true
        if (restored == null) {
            try {
                supportFragmentManager.beginTransaction()
                        .add(R.id.container, fragment)
                        .commit()
            } catch (ex: Exception) {
                Logger.logError(ex)
            }
        }

        findViewById<View?>(R.id.backView)?.setOnClickListener {
            onBackPressed()
        }

        // Posting defers onSelected until after onCreate returns, instead of calling it while the
        // fragment is still being added.
        findViewById<View?>(R.id.container)?.post {
            fragment.onSelected(this@BenefitsMainActivity, null)
        }
    }

    override fun onDestroy() {
        // Cleared first so BenefitHelper holds this activity only while it is alive.
        BenefitHelper.beneActContext = null

        if (!BenefitsClickMainActionHelper.checkClickMainAction()) {
            //如果未点击任何按钮，则记录当前冷启动的时间戳
            PrefStore.putLong("connect_main_benefits_cold_stamp", System.currentTimeMillis())
        }

        super.onDestroy()
    }
}
