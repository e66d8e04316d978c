/*
 * Collects the subscription service's purchase stream and reacts when a purchase matches the
 * product last selected on the subscribe screen. Each list is scanned in order. The first purchase
 * whose SKU equals the selected SKU is reported to analytics and clears the stored subscribe-event
 * flag. It also sets isRestoring, so the sync-complete collector navigates away after the next
 * successful sync, and it hides the loading spinner.
 */
package app.subscribe

import com.jalromex.sleepstories.data.model.SubscriptionPurchase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber

suspend fun billingUpdatesCoroutine(viewModel: SubscribeViewModel) {
    val flow = viewModel.subscriptionServiceManager.subscriptionPurchaseFlow

    // collect suspends until the flow completes, so the calling coroutine stays busy for as long
    // as updates arrive.
    flow.collect(PurchaseUpdateCollector(viewModel))
}

internal class PurchaseUpdateCollector(private val viewModel: SubscribeViewModel) : FlowCollector<List<SubscriptionPurchase>> {
    override suspend fun emit(value: List<SubscriptionPurchase>) {
        val purchases = value
        viewModel.apply {
            Timber.tag("test")
            Timber.d("onPurchasesUpdated called in SubVM with ${purchases.size} purchases")
            // With no product selected, every emitted list is ignored, even a non-empty one.
            selectedProduct?.let { lastSelected ->
                run {
                    val lastSelectedSku = lastSelected.sku
                    for (purchase in purchases) {
                        Timber.tag("test")
                        Timber.d("Iteration through products: purchase sku : ${purchase.subscriptionSku} comparing to lastSelected sku $lastSelectedSku")
                        if (purchase.subscriptionSku == lastSelectedSku) {
                            Timber.tag("test")
                            Timber.d("New subscription event found, uploading")
                            analyticsTracker.platformRepository.onSubscriptionPurchased(purchase, analyticsParams)
                            analyticsTracker.platformRepository.onSubscribe(purchase)
                            appInfoRepository.clearSubscribeEventSent()
                            isRestoring = true
                            mutableUiState.update { state ->
                                state.copy(
                                    showLoadingSpinner = false
                                )
                            }
                            // Only the first matching purchase is handled
                            break
                        }
                    }
                }
            }
        }
    }
}
