/*
 * Shows a toast using the fragment's context, with text formatted from
 * R.string.braintree_cancelled_subscription_message and the invoked value. A null or non-String
 * value makes the cast throw.
 */
package app.managesubscription

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.settings.managesubscription.ManageSubscriptionFragment
import kotlin.Unit
import toast.showToast

class BraintreeCancelledToastAction(val fragment: ManageSubscriptionFragment) : Function1<Any?, Any?> {
  override fun invoke(value: Any?): Any {
    showToast(fragment.requireContext(), fragment.getString(R.string.braintree_cancelled_subscription_message, value as String))
    return Unit
  }
}
