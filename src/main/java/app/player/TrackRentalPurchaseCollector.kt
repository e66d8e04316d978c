/*
 * Handles each value from the merged purchase and error flow during a track rental. A purchase for
 * the matching sku is uploaded through PurchaseUploadCoroutine on Dispatchers.IO. On success,
 * playback is stopped, the thank-you overlay is shown and the purchase goes to analytics; on a
 * content error, controls are shown and the failure is logged. Upload and IAP purchase exceptions
 * clear the playback flag. Any other value is ignored.
 */
package app.player

import com.jalromex.sleepstories.analytics.purchase.ProductAnalyticsParams
import com.jalromex.sleepstories.analytics.purchase.ProductType
import com.jalromex.sleepstories.data.billing.inapp.PurchasedInAppProduct
import com.jalromex.sleepstories.data.model.story.Story
import errors.IAPPurchaseException
import api.errors.UploadException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import timber.log.Timber
import ui.components.Resource

internal class TrackRentalPurchaseCollector(
    private val sku: String,
    private val viewModel: PlayerViewModel,
    private val story: Story
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val uiState = viewModel.uiState

        val analyticsHelper = viewModel.analyticsHelper

        when (value) {
            is PurchasedInAppProduct -> {
                // Purchases for other skus are ignored, so the collector reacts only to the
                // product it launched.
                if (value.sku != sku) return

                val inAppResponse = withContext(Dispatchers.IO) {
                    PurchaseUploadCoroutine(
                                viewModel = viewModel,
                                story = story,
                                orderToken = value.orderToken,
                                sku = value.sku,
                                currencyCode = value.currencyCode,
                                price = value.price
                            ).run()
                }

                // A result that is neither Success nor ContentError causes no UI change.
                if (inAppResponse is Resource.Success<*>) {
                    // If mediaController is null, both calls are skipped.
                    with(viewModel.audioPlayer) {
                        mediaController?.stop()
                        mediaController?.clearMediaItems()
                    }

                    // Only this branch clears isPurchasing.
                    uiState.update { it.copy(isPurchasing = false, showThankYouOverlay = true) }

                    analyticsHelper.platformRepository.onInAppPurchased(
                        productParams = ProductAnalyticsParams(sku = sku, price = value.price, currency = value.currencyCode),
                        storyInteractionParams = viewModel.buildAnalyticsParams()
                    )

                } else if (inAppResponse is Resource.ContentError) {
                    viewModel.setShowControls()
                    // The fallback message is used when the error has none; price and currency
                    // come from the purchase.
                    viewModel.logProductPurchase(inAppResponse.message ?: "failed to upload purchase token to BE for consumption", value.price, value.currencyCode)
                }
            }

            is UploadException -> {
                // An upload failure is reported as a canceled purchase, with every product field
                // null except the INAPP type.
                viewModel.setPlaybackFlag(false)

                Timber.tag("PlayerViewModelNew")
                Timber.e(value)
                analyticsHelper.platformRepository.onPurchaseCanceled(
                    productParams = ProductAnalyticsParams(sku = null, price = null, productType = ProductType.INAPP, currency = null),
                    storyInteractionParams = viewModel.buildAnalyticsParams()
                )
            }

            is IAPPurchaseException -> {
                viewModel.setPlaybackFlag(false)

                Timber.tag("PlayerViewModelNew")
                Timber.e(value)
                viewModel.setShowControls()
                // The fallback text is used when the exception has no message.
                viewModel.logProductPurchase(value.message ?: "IAPPurchaseException occurred within Google Play Billing library", null, null)
            }
        }
    }
}
