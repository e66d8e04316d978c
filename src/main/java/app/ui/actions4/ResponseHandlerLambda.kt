/*
 * Routes a result into the view model chosen by i. With i = 0 a Result2 updates favorite state on
 * a SubscribeUiState. Any other i treats the value as a nullable Resource for a
 * ManageSubscriptionViewModel. That path first passes false to refundInProgress, then publishes
 * refund data on success or a message on ContentError.
 */
package app.ui.actions4

import androidx.lifecycle.u0_2
import com.jalromex.sleepstories.data.RefundSubscriptionData
import com.jalromex.sleepstories.networking.restapi.RefundSubscriptionInstructionsResponse
import kotlin.Unit
import timber.log.Timber
import app.settings.Result2
import app.managesubscription.ManageSubscriptionViewModel
import ui.components.Resource

class ResponseHandlerLambda(val viewModel: u0_2, val i: Int) : Function1 {
    override fun invoke(value: Any?): Any? {
        when (i) {
            0 -> {
                val b = viewModel as SubscribeUiState
                val response = value as Result2
                // On success the Boolean goes to favoriteToggled, and then
                // requestSubscriptionRefresh is called.
                if (response.isSuccess) {
                    val success = response.value as Boolean
                    b.favoriteToggled.i(success)
                    b.requestSubscriptionRefresh()
                    return Unit
                }
                // A result that is still loading counts as neither success nor error, so it
                // changes nothing and skips the refresh.
                if (!response.isLoading) {
                    b.favoriteError.i(Unit)
                    b.requestSubscriptionRefresh()
                    return Unit
                }
                return Unit
            }
        }
        val b = viewModel as ManageSubscriptionViewModel
        val resource = value as Resource<*>?
        b.refundInProgress.i(false)
        if (resource is Resource.Success) {
            val response = resource.data as RefundSubscriptionInstructionsResponse?
            if (response == null) return Unit
            // This line is reached only with non-null data, because a null payload returned above
            // without touching refundSubscriptionData.
            Timber.d(response.toString())
            val data = RefundSubscriptionData(response.title, response.body, response.linkUrl, response.linkText)
            b.refundSubscriptionData.i(data)
            return Unit
        }
        if (resource is Resource.ContentError) {
            val error = resource.message
            // A null message becomes an empty string, so messageEvents always receives a String on
            // ContentError.
            b.messageEvents.i(error ?: "")
            return Unit
        }
        return Unit
    }
}
