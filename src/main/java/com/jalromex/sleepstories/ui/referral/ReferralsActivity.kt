/*
 * Runs the referral flow inside one navigation graph whose start destination is chosen at runtime.
 * The companion factories put the initial screen, analytics action, settings flag and popup data
 * into the intent. onCreate inflates the graph, subscribes to view-model events, passes the extras
 * to the view model and then calls load(). The observers point the graph at the referrals list or
 * the redeem screen and set it on the nav host with matching arguments.
 */
package com.jalromex.sleepstories.ui.referral

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.navigation.NavGraph
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.data.model.ReferralPopupData
import ke.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import wd.ReferralsBinding
import yf.ReferralScreen
import yf.ReferralViewModel

class ReferralsActivity : BaseActivity<ReferralsBinding>() {
    /**
     * Stays null if navHost() is null during onCreate, and then both event observers return
     * without navigating.
     */
    private var navGraph: NavGraph? = null

    val viewModel: ReferralViewModel by viewModel()

    private fun analyticsAction(): Action {
        // Falls back to APP_LAUNCH when the intent has no extras or lacks this key.
        return intent.extras?.getParcelable("key_analytic_action") ?: Action.APP_LAUNCH
    }

    private fun isFromSettings(): Boolean {
        return intent.extras?.getBoolean("key_from_settings") ?: false
    }

    private fun initialScreen(): ReferralScreen {
        val screen = intent.extras?.getSerializable("initital_screen_key")
        // A missing value, or one that is not a ReferralScreen, falls back to REFERRALS; the key
        // must match the spelling the factories write.
        return (screen as? ReferralScreen) ?: ReferralScreen.REFERRALS
    }

    private fun referralPopupData(): ReferralPopupData? {
        val data = intent.extras?.getParcelable<ReferralPopupData?>("referral_popup_data_key")
        return data
    }

    // Each event picks the start destination and re-applies the graph with its arguments.
    private fun observeEvents() {
        viewModel.referralsEvent.observe(this) {
            val graph = navGraph ?: return@observe
            val bundle = Bundle().apply {
                putParcelable("fromAction", analyticsAction())
                putBoolean("fromSettings", isFromSettings())
            }
            graph.setStartDestination(R.id.referralsFragment)
            navHost()?.setGraph(graph, bundle)
        }
        viewModel.redeemEvent.observe(this) { data: ReferralPopupData? ->
            val graph = navGraph ?: return@observe
            val bundle = Bundle().apply {
                putParcelable("referralPopupData", data)
            }
            graph.setStartDestination(R.id.referralRedeemFragment)
            navHost()?.setGraph(graph, bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        val inflater = navHost()?.navInflater
        // navGraph is assigned before observers attach, because each observer does nothing while
        // it is null.
        navGraph = inflater?.inflate(R.navigation.referral_navigation)
        observeEvents()
        // Both values are handed over before load(), so the view model holds them when loading
        // starts.
        viewModel.setReferralPopupData(referralPopupData())
        viewModel.setInitialScreen(initialScreen())
        viewModel.load()
    }

    override fun screenName(): String {
        return "ReferralsActivity"
    }

    override fun layoutId(): Int = R.layout.activity_referrals

    companion object {
        /**
         * No settings flag is written here, so isFromSettings() reads false for redeem launches.
         */
        fun redeemIntent(context: Context?, referralPopupData: ReferralPopupData?, analyticsAction: Action): Intent {
            return Intent(context, ReferralsActivity::class.java).apply {
                putExtra("initital_screen_key", ReferralScreen.REDEEM)
                // The cast picks the Parcelable putExtra overload, matching getParcelable in
                // analyticsAction().
                putExtra("key_analytic_action", analyticsAction as Parcelable)
                putExtra("referral_popup_data_key", referralPopupData)
            }
        }

        fun referralsIntent(context: Context?, analyticsAction: Action, fromSettings: Boolean = false): Intent {
            return Intent(context, ReferralsActivity::class.java).apply {
                putExtra("initital_screen_key", ReferralScreen.REFERRALS)
                putExtra("key_analytic_action", analyticsAction as Parcelable)
                putExtra("key_from_settings", fromSettings)
            }
        }
    }
}
