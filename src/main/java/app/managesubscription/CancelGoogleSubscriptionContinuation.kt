/*
 * Cancels the Google subscription through the view model's repository and updates the view model
 * from the ApiResult. On Failure it passes false to refundInProgress, logs the throwable, emits
 * Unit on resultEvents and refreshes the subscription state. On Success it sets refundEnabled and
 * hands 5000L and g1_2(3, viewModel) to Delays.runAfter.
 */
package app.managesubscription

import app.ui.g1_2
import com.jalromex.sleepstories.networking.restapi.SubscriptionPlanRepository
import kotlin.Unit
import network.ApiResult
import scheduling.Delays
import timber.log.Timber

suspend fun CancelGoogleSubscriptionContinuation(viewModel: ManageSubscriptionViewModel) {
  val repository: SubscriptionPlanRepository = viewModel.planRepository
  val cancelSubscription = repository.cancelGoogleSubscription() as ApiResult
  if (cancelSubscription is ApiResult.Failure) {
    viewModel.refundInProgress.i(false)
    Timber.tag("ManageSubVM")
    Timber.e((cancelSubscription as ApiResult.Failure).throwable)
    viewModel.resultEvents.i(Unit)
    viewModel.refreshSubscriptionState()
    return
  }
  // A result that is neither Failure nor Success fails both checks and changes nothing.
  if (cancelSubscription is ApiResult.Success) {
    viewModel.refundEnabled = true
    Delays.runAfter(5000L, g1_2(3, viewModel))
  }
}
