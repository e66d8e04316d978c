package handlers

import app.managesubscription.ManageSubscriptionViewModel
import com.jalromex.sleepstories.data.RefundSubscriptionData
import com.jalromex.sleepstories.networking.restapi.RefundSubscriptionInstructionsResponse
import ui.components.Resource

/**
 * The success callback of the refund-instructions request that AccountSubscriptionBinding starts
 * (kind 1, the only one built): progress ends; loaded instructions go to refundData, and a failed
 * load shows its message.
 */
class RefundInstructionsHandler(val viewModel: ManageSubscriptionViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val resource = value as Resource<RefundSubscriptionInstructionsResponse>
        viewModel.refundInProgress.i(false)
        val response = resource.data
        if (resource is Resource.Success && response != null) {
            viewModel.refundData.value = RefundSubscriptionData(response.title, response.body, response.linkUrl, response.linkText)
        } else if (resource is Resource.ContentError) {
            viewModel.messageEvents.i(resource.message ?: "")
        }
    }
}
