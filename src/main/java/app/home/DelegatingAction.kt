/*
 * Runs one of two no-argument actions, chosen by key. Each branch casts the two stored values to
 * the types it needs: one branch refreshes the home screen, the other handles a subscription
 * cancellation.
 */
package app.home

import android.net.Uri
import app.analytics2.AnalyticsTracker
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.CancelSubscriptionData
import com.jalromex.sleepstories.ui.settings.managesubscription.ManageSubscriptionFragment

class DelegatingAction(private val key: Int, private val first: Any, private val second: Any) : () -> Unit {
	override fun invoke(): Unit {
		// Key 0 expects a HomeViewModel and a callback. Any other key expects a
		// ManageSubscriptionFragment and CancelSubscriptionData, and other types throw
		// ClassCastException.
		when (this.key) {
			0 -> {
				val viewModel = this.first as HomeViewModel
				val onRefresh = this.second as () -> Unit
				// Analytics is logged before the reload, and the callback runs only after
				// loadHomeData(false) returns.
				AnalyticsTracker.logActionWithDefaults(viewModel.contentSource.analytics(), Origin.HomeMenu)
				viewModel.loadHomeData(false)
				onRefresh()
			}

			else -> {
				val fragment = this.first as ManageSubscriptionFragment
				val subscription = this.second as CancelSubscriptionData
				val viewModel = fragment.getViewModel()
				val cancelLink = subscription.link
				// An empty link falls back to platform routing; otherwise the parsed Uri goes to
				// deepLinkEvents.
				if (cancelLink.isEmpty()) {
					viewModel.routeByPlatform()
				} else {
					viewModel.deepLinkEvents.i(Uri.parse(cancelLink))
				}
			}
		}
		return
	}

}
