/*
 * Subscription settings screen. onCreate subscribes to the view model's events and then asks for
 * the current subscription state. onViewCreated wires the click handlers. The loading spinner is
 * shown by loadingEvent and by the restore click, and it is dismissed when subscriptionStateEvent
 * arrives. Subscribe opens SubscribeActivity with analytics params, the standard screen type and
 * the parental gate off. Restore sets syncPending and triggers a full subscription sync. Redeem
 * opens EnterPromoActivity.
 */
package com.jalromex.sleepstories.ui.settings

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import com.jalromex.sleepstories.ui.subscription.SubscribeActivity
import com.jalromex.sleepstories.ui.promo.EnterPromoActivity
import app.databinding.ManageSubscriptionBindingBase
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.ManageSubscriptionClickListener
import app.settings.ManageSubscriptionViewModel
import subscription.ScreenType
import puzzle.PuzzleUiEventHandler

class ManageSubscriptionSettingsFragment : BaseFragment<ManageSubscriptionBindingBase>(), View.OnClickListener {

    override val layoutId = R.layout.fragment_manage_subscription_settings

    override val logTag = "ManageSubSettingsActivity"

    val viewModel: ManageSubscriptionViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, before any view exists, so the fragment itself is the lifecycle
        // owner and the observers live until the fragment is destroyed.
        with(viewModel) {
            // A restore that finds nothing says so (PuzzleUiEventHandler kind 1's dialog).
            subscribeEvent.observe(this@ManageSubscriptionSettingsFragment, Observer(PuzzleUiEventHandler(1, this@ManageSubscriptionSettingsFragment)))

            upgradeEvent.observe(this@ManageSubscriptionSettingsFragment, Observer {
                Log.d(logTag, "Upgrade existing subscription")
            })

            invalidEvent.observe(this@ManageSubscriptionSettingsFragment, Observer {
                Log.d(logTag, "Subscription already cancelled.")
            })

            statusDetails.observe(this@ManageSubscriptionSettingsFragment, Observer {
                Log.d(logTag, "Set name: $it")
            })

            subscriptionStateEvent.observe(this@ManageSubscriptionSettingsFragment, Observer {
                // This is the only place in this screen that hides the spinner shown by
                // loadingEvent or by the restore click.
                dismissLoading()
                Log.d(logTag, "Found existing subscription")
            })

            manageEvent.observe(this@ManageSubscriptionSettingsFragment, Observer {
                Log.d(logTag, "Subscription management is not supported")
                Log.d(logTag, "open a web browser to manage your subscription")
            })

            loadingEvent.observe(this@ManageSubscriptionSettingsFragment, Observer {
                showLoading()
            })

            // Called after every observer above is registered, so events raised by the refresh
            // have observers attached.
            refreshSubscriptionState()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding routes its clicks to onClick below, while the back button gets its own
        // listener.
        binding.setClickListener(this)
        binding.backButton.setOnClickListener(ManageSubscriptionClickListener(this))
    }

    /**
     * A null view and any id other than the three below do nothing.
     */
    override fun onClick(view: View?) {
        view?.let {
            when (it.id) {
                R.id.subscribe -> {
                    // FLAG_ACTIVITY_CLEAR_TOP means that if SubscribeActivity is already in the
                    // task, the activities above it are cleared and that instance is reused
                    // instead of stacking a new one.
                    startActivity(
                        Intent(requireActivity(), SubscribeActivity::class.java)
                            .putExtra(
                                "program_name_ref",
                                AccountAnalyticsParams(Action.SUBSCRIBE_TAPPED,
                                    null,
                                    Origin.BuyTakeOverButton,
                                    Origin.SettingsMenu)
                            )
                            .putExtra("screen_type",
                                ScreenType.STANDARD)
                            .putExtra(
                                "show_parental_gate",
                                false
                            )
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                }
                R.id.restore_subscription -> {
                    // The spinner appears at once and stays until subscriptionStateEvent calls
                    // dismissLoading.
                    showLoading()
                    with(viewModel) {
                        // Set before triggerFullSubscription is called, so the flag is already
                        // true when that call starts.
                        syncPending = true
                        subscriptionServiceManager.triggerFullSubscription()
                    }
                }
                // The promo-code screen (it set only loadingEvent: the spinner ran and nothing opened).
                R.id.redeem_code -> startActivity(Intent(requireActivity(), EnterPromoActivity::class.java))
            }
        }
    }
}
