/*
 * Dispatches on kind: 0 and the last kind test whether a bundle lacks a key, 1 shows a generic
 * error toast, and 2 navigates from settings to subscription management. Kind 3 renders a redeem
 * result on the manage subscription screen.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.library.favorites.FavoritesFragment
import com.jalromex.sleepstories.ui.settings.SettingsFragment
import com.jalromex.sleepstories.ui.settings.managesubscription.ManageSubscriptionFragment
import kotlin.jvm.internal.Ref
import ui.components.Resource
import app.managesubscription.RedeemResult
import app.managesubscription.SubscriptionState
import app.ui.common.ToastFactory2

class SettingsActionLambda(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> !(target as Bundle).containsKey(p1 as String)
        1 -> {
            val fragment = target as FavoritesFragment
            ToastFactory2.show(fragment.requireContext(), fragment.getString(R.string.something_wrong_error), -1)
            Unit
        }
        2 -> {
            (target as SettingsFragment).findNavController().navigate(
                ActionOnlyNavDirections(
                    R.id.action_settingsFragment_to_manageSubscriptionFragment
                )
            )
            Unit
        }
        3 -> {
            val fragment = target as ManageSubscriptionFragment
            val resource = p1 as Resource<*>
            // This same state object receives the explanatory message below and is then passed to
            // the binding.
            val subscription = resource.data as SubscriptionState?
            if (resource is Resource.Success<*>) {
                // Explains why the redeemed subscription was not applied
                when ((resource.data as SubscriptionState?)?.status) {
                    // A success with no status, or with VALID, passes the state on without setting
                    // a message.
                    null -> Unit
                    RedeemResult.INVALID_STATUS -> {
                        subscription?.message = fragment.getString(R.string.invalid_subscription_status)
                    }
                    RedeemResult.ALREADY_REDEEMED -> {
                        subscription?.message = fragment.getString(R.string.already_redeemed)
                    }
                    RedeemResult.VALID -> Unit
                }
                fragment.binding.setSubscriptionState(subscription)
                fragment.hideLoading()
            } else if (resource is Resource.Loading<*>) {
                // A loading result only calls showLoading and leaves the shown subscription as it
                // was.
                fragment.showLoading()
            } else {
                // Any other resource is treated as an error: its message is shown as a toast if
                // present, and loading is hidden in either case.
                val message = resource.message
                if (message != null) {
                    ToastFactory2.show(fragment.activity, message, -1)
                }
                fragment.hideLoading()
            }
            Unit
        }
        else -> {
            // The last kind reads a bundle from a shared reference. A null bundle counts as
            // lacking every key, so the result is true.
            val matchingArgs = (target as Ref.ObjectRef<*>).element
            matchingArgs == null || !(matchingArgs as Bundle).containsKey(p1 as String)
        }
    }

}
