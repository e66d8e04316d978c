/*
 * Click action that parses the refund data's link and hands the resulting Uri to the fragment's
 * view model through deepLinkEvents.
 */
package app.managesubscription

import android.net.Uri
import com.jalromex.sleepstories.data.RefundSubscriptionData
import com.jalromex.sleepstories.ui.settings.managesubscription.ManageSubscriptionFragment
import kotlin.Unit

class OpenRefundLinkAction(
  val fragment: ManageSubscriptionFragment,
  val subscriptionData: RefundSubscriptionData
) : Function0<Any?> {
  override fun invoke(): Any {
    val viewModel = fragment.viewModel
    val link = subscriptionData.link
    // Uri.parse does not validate its input, so a malformed link still yields a Uri here.
    viewModel.deepLinkEvents.i(Uri.parse(link))
    return Unit
  }
}
