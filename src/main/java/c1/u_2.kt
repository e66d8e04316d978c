package c1

import androidx.lifecycle.i
import app.managesubscription.ManageSubscriptionViewModel
import com.jalromex.sleepstories.data.CancelSubscriptionData
import com.jalromex.sleepstories.networking.restapi.CancelSubscriptionInstructionsResponse
import ui.components.Resource

/**
 * The success callback of ManageSubscriptionViewModel.loadCancelInstructions (kind 1, the only
 * one built), on the request's IO thread, so it posts to the main thread: progress ends; loaded instructions, their steps one per line, go to
 * cancelInstructions, and a failed load shows its message.
 */
class u_2(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val viewModel = target as ManageSubscriptionViewModel
        @Suppress("UNCHECKED_CAST")
        val resource = value as Resource<CancelSubscriptionInstructionsResponse>
        viewModel.refundInProgress.post(false)
        val response = resource.data
        if (resource is Resource.Success && response != null) {
            viewModel.cancelInstructions.postValue(CancelSubscriptionData(response, response.steps.joinToString("\n"), null))
        } else {
            viewModel.errorMessage.post(resource.message ?: "")
        }
    }
}
