/*
 * Runs the rental purchase for one story. It first validates the sku on Dispatchers.IO, then
 * launches the billing flow on the given activity. Purchases and billing errors are then collected
 * with TrackRentalPurchaseCollector. The playback flag is set at the start and cleared when the
 * launch fails or collection ends with a throwable.
 */
package app.player

import android.app.Activity
import com.jalromex.sleepstories.data.model.story.Story
import api.errors.GenericConnectionException
import errors.IAPValidationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import timber.log.Timber
import ui.components.Resource

internal class TrackRentalCoroutine(
    private val viewModel: PlayerViewModel,
    private val story: Story,
    private val sku: String,
    private val activity: Activity
) {

    suspend fun run() {

        val uiState = viewModel.uiState
        val iapBillingDataSource = viewModel.iapBillingDataSource
        viewModel.setPlaybackFlag(true)

        // After validation the coroutine resumes in the caller's context.
        val rentalResponse = withContext(Dispatchers.IO) { SkuValidationCoroutine(viewModel, story.id, sku).run() }

        // The elvis chain takes the first matching cause. A connection failure shows the error
        // overlay, and an IAP validation failure shows controls and is logged. Any other cause
        // shows the cast purchase error.
        if (rentalResponse is Resource.ContentError) {
            (rentalResponse.cause as? GenericConnectionException)?.also { cause ->
                uiState.update { it.copy(showErrorOverlay = true) }
            } ?: (rentalResponse.cause as? IAPValidationException)?.also { exception ->
                viewModel.setShowControls()
                viewModel.logProductPurchase("IAPValidationException", null, null)
            } ?: uiState.update { it.copy(showCastPurchaseError = true) }
            return

        } else if (!iapBillingDataSource.purchaseProduct(activity, sku)) {
            viewModel.setPlaybackFlag(false)

            Timber.tag("PlayerViewModelNew")
            Timber.d("Unable to launch Google Billing Flow")
            viewModel.setShowControls()
            viewModel.logProductPurchase("Unable to launch Google Billing Flow", null, null)
        } else {
            try {
                // Purchases and billing errors arrive through the same collector
                val flow = merge(
                    iapBillingDataSource.newPurchases,
                    iapBillingDataSource.observeErrors()
                )

                // collect suspends until the merged flow ends or throws; cancellation also arrives
                // in the catch below as a Throwable.
                flow.collect(TrackRentalPurchaseCollector(sku, viewModel, story))
            } catch (th: Throwable) {
                viewModel.setPlaybackFlag(false)

                Timber.tag("PlayerViewModelNew")
                Timber.d("Collection complete, reason %s", th.message)
            }
        }

        // Reached after a launch failure or after collection ends, but not after a validation
        // error, which returns early.
        Timber.tag("PlayerViewModelNew")
        Timber.d("Collection Coroutine Scope Exited")
    }
}
