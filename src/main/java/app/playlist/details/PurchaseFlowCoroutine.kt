/*
 * Runs one in-app purchase of a playlist for the view model. It first validates the SKU with the
 * backend, then launches the billing flow, then collects new purchases and billing errors
 * together. A purchase of the target SKU has its token uploaded: success stops playback and emits
 * purchaseEvent, and failure emits dismissEvent and logs. The loading flag is cleared on a
 * validation error, a launch failure, a billing error or an exception that ends collection. The
 * function returns only once that collection finishes or throws.
 */
package app.playlist.details

import com.google.android.gms.internal.cast.p1_2
import com.jalromex.sleepstories.analytics.purchase.ProductAnalyticsParams
import com.jalromex.sleepstories.analytics.purchase.ProductType
import com.jalromex.sleepstories.data.billing.inapp.PurchasedInAppProduct
import com.jalromex.sleepstories.domain.playlists.Playlist
import com.jalromex.sleepstories.ui.library.playlist.RecommendedPlaylistDetailsViewModel
import ui.components.Resource
import api.errors.FailureException
import api.errors.GenericConnectionException
import api.errors.ParseFailureException
import api.errors.UploadException
import kotlinx.coroutines.withContext
import n6.v
import androidx.fragment.app.FragmentActivity
import timber.log.Timber

/**
 * skuDetails is the FragmentActivity handed to purchaseProduct. skuString is validated first and
 * then used to filter incoming purchases.
 */
suspend fun RecommendedPlaylistDetailsViewModel.PurchaseFlowCoroutine(
        playlist: Playlist,
        skuString: String,
        skuDetails: FragmentActivity
) {
    val currentLoadingState = rentedEvent
    val currentPurchaseEvent = dismissEvent

    val currentIAPBillingDataSource = iapBillingDataSource

    // Validate SKU with BE before launching iap purchase flow
    val callResult =
            withContext(ns.b_2.b) {
                    // Only a ContentError result stops the purchase here. Any other Resource type
                    // continues to the billing launch.
                    ValidateSkuContinuation(this@PurchaseFlowCoroutine, playlist.id, skuString).invoke(this)
            }

    // On a validation error the purchase is never launched. Loading is cleared, then a connection
    // error emits restoreEvent, a parse error emits the failure event (dismissEvent) and is logged, and anything else
    // emits navigateEvent.
    if (callResult is Resource.ContentError<*>) {
        currentLoadingState.i(false)
        when (callResult.throwable) {
            is GenericConnectionException -> {
                restoreEvent.i(Unit)
            }
            is ParseFailureException -> {
                currentPurchaseEvent.i(Unit)
                // Price and currency come from inAppProduct, so both are passed as null when it is
                // null.
                logPurchaseEvent(
                        analyticMessage = "IAPValidationException",
                        price = inAppProduct?.price,
                        currencyCode = inAppProduct?.currencyCode
                )
            }
            else -> {
                navigateEvent.i(Unit)
            }
        }
        return
    }

    // False means the billing flow could not be launched. That skips collection entirely and goes
    // to the else branch.
    val billingResponse = currentIAPBillingDataSource.purchaseProduct(skuDetails, skuString)
    if (billingResponse) {
        try {
            // Suspends here for as long as the flow built from new purchases and billing errors
            // keeps emitting. Any exception thrown inside, including from the upload, ends
            // collection through the catch below.
            p1_2.l(
                    currentIAPBillingDataSource.getNewPurchases(),
                    currentIAPBillingDataSource.observeErrors()
            )
                    .collect {
                        when (it) {
                            is PurchasedInAppProduct -> {
                                // Purchases of other SKUs are dropped without touching the loading
                                // flag or any event.
                                if (it.sku != skuString) return@collect // only listen for target sku
                                //upload purchase token to BE; on the main thread, as the reload after it posts
                                // the view model's events
                                val uploadToBackendResource =
                                        withContext(kotlinx.coroutines.Dispatchers.Main) {
                                                // Sends the purchase's own order token, SKU,
                                                // currency and price, not the values from
                                                // inAppProduct.
                                                UploadPurchaseContinuation(
                                                        this@PurchaseFlowCoroutine,
                                                        playlist,
                                                        it.orderToken,
                                                        it.sku,
                                                        it.currencyCode,
                                                        it.price
                                                ).invoke(this)
                                        }

                                // Neither branch clears the loading flag (rentedEvent). Any other Resource type
                                // leaves all state unchanged.
                                if (uploadToBackendResource is Resource.Success<*>) {
                                    // Stops playback and calls v() before announcing the purchase.
                                    // Both calls are skipped if mediaController is null.
                                    mediaPlayerController.mediaController?.stop()
                                    mediaPlayerController.mediaController?.v()
                                    purchaseEvent.i(Unit)
                                    // Analytics use the playlist's productId as the SKU, with the
                                    // amount and currency taken from the purchased item.
                                    analyticsProvider.platformRepository.onInAppPurchased(
                                            ProductAnalyticsParams(
                                                    sku = playlist.productId,
                                                    amount = it.price,
                                                    currencyCode = it.currencyCode
                                            ),
                                            buildAnalyticsParams()
                                    )
                                } else if (uploadToBackendResource is Resource.ContentError<*>) {
                                    // Logs the backend message when present and falls back to the
                                    // fixed text otherwise.
                                    currentPurchaseEvent.i(Unit)
                                    logPurchaseEvent(
                                            analyticMessage =
                                                    uploadToBackendResource.message
                                                            ?: "failed to upload purchase token to BE for consumption",
                                            price = it.price,
                                            currencyCode = it.currencyCode
                                    )
                                }
                            }
                            is UploadException -> {
                                // An upload error is reported as a cancellation using inAppProduct
                                // values, which may be null. No failure event is emitted.
                                currentLoadingState.i(false)
                                Timber.tag("RecPlaylistDetailsVM")
                                Timber.e(it)
                                analyticsProvider.platformRepository.onPurchaseCanceled(
                                        productParams =
                                                ProductAnalyticsParams(
                                                        sku = inAppProduct?.sku,
                                                        amount = inAppProduct?.price,
                                                        productType = ProductType.INAPP,
                                                        currencyCode = inAppProduct?.currencyCode
                                                ),
                                        params = buildAnalyticsParams()
                                )
                            }
                            is FailureException -> {
                                // A billing failure clears loading, logs the exception, emits the
                                // failure event and records its message, or a fixed text when it
                                // has none.
                                currentLoadingState.i(false)
                                Timber.tag("RecPlaylistDetailsVM")
                                Timber.e(it)
                                currentPurchaseEvent.i(Unit)
                                val message =
                                        it.message
                                                ?: "IAPPurchaseException occurred within Google Play Billing library"
                                logPurchaseEvent(
                                        analyticMessage = message,
                                        price = inAppProduct?.price,
                                        currencyCode = inAppProduct?.currencyCode
                                )
                            }
                        }
                    }
        } catch (exception: Throwable) {
            // Catches any Throwable, including cancellation of this coroutine. It only clears
            // loading and logs at debug level, and the throwable is not rethrown.
            currentLoadingState.i(false)
            Timber.tag("RecPlaylistDetailsVM")
            Timber.d("Collection complete, reason %s", exception.message)
        }
    } else {
        // A launch failure clears loading, emits the failure event and records the fixed message,
        // with inAppProduct's possibly null price.
        currentLoadingState.i(false)
        Timber.tag("RecPlaylistDetailsVM")
        Timber.e("Unable to launch Google Billing Flow")
        currentPurchaseEvent.i(Unit)
        logPurchaseEvent(
                analyticMessage = "Unable to launch Google Billing Flow",
                price = inAppProduct?.price,
                currencyCode = inAppProduct?.currencyCode
        )
    }

    // Reached on every path except the early return after a validation error.
    Timber.tag("RecPlaylistDetailsVM")
    Timber.d("Collection Coroutine Scope Exited")
}
