/*
 * Checks a parental gate answer. A valid answer clears the validation error flag and starts a
 * purchase of the current story's product. Any other answer raises the network error toast flag
 * and reports the failure to analytics.
 */
package app.player.ui

import android.app.Activity
import app.player.PlayerViewModel
import com.jalromex.sleepstories.domain.ParentalGate
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

internal class ParentalGateSubmit(
    private val viewModel: PlayerViewModel,
    private val activity: Activity,
) : (String) -> Unit {
    override fun invoke(answer: String) {
        with(viewModel) {
            when {
                ParentalGate.isValidSolution(answer) -> {
                    uiState.updateAndGet { it.copy(showPurchaseValidationErrorToast = false) }
                    // The purchase is skipped without any message when there is no story or the
                    // story has no product id.
                    story?.let { story ->
                        story.productId?.let {
                            // The purchase runs as a coroutine, so invoke returns at once, and it
                            // is cancelled along with the view model scope.
                            viewModelScope.launch {
                                purchaseProduct(
                                    story = story,
                                    productId = it,
                                    activity = activity,
                                )
                            }
                        }
                    }
                }
                else -> {
                    uiState.updateAndGet { it.copy(showPurchaseNetworkErrorToast = true) }
                    analyticsHelper.tracker().parentalGateFailed()
                }
            }
        }
    }
}
