package al

import app.managesubscription.ManageSubscriptionViewModel

/**
 * The error callback of ManageSubscriptionViewModel.loadCancelInstructions (kind 1) and of the
 * refund-instructions request AccountSubscriptionBinding starts (kind 0); both kinds do the same:
 * progress ends and the error's message is shown (an error without one clears the text).
 */
class f0_2(val kind: Int, val target: Any) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val viewModel = target as ManageSubscriptionViewModel
        val error = value as Throwable
        viewModel.refundInProgress.i(false)
        viewModel.errorMessage.i(error.message ?: "")
        return Unit
    }
}
