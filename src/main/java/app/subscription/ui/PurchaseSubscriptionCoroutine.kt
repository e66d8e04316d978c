/*
 * Starts a purchase of the view model's selected product. It logs the event, sets loading, and
 * reports the checkout start to analytics with the product's SKU, title, prices and currency. It
 * then hands the product and the activity to the billing manager.
 */
package app.subscription.ui

import android.app.Activity
import com.jalromex.sleepstories.analytics.purchase.ProductAnalyticsParams
import kotlinx.coroutines.CoroutineScope
import app.subscribe.SubscribeViewModel
import timber.log.Timber

class PurchaseSubscriptionCoroutine(private val viewModel: SubscribeViewModel, private val activity: Activity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Timber's tag applies only to the next log call, so it must come right before the debug
        // line.
        Timber.tag(viewModel.logTag)
        Timber.d("purchase event triggered!")
        viewModel.selectedProduct?.let { product ->
            viewModel.setLoading(true)

            viewModel.analyticsTracker.platformRepository.onCheckoutStarted(
                ProductAnalyticsParams(
                    sku = product.sku,
                    productTitle = product.title,
                    amount = product.price.toDouble(),
                    discountedAmount = product.introductoryPrice,
                    currencyCode = product.currencyCode
                ),
                viewModel.analyticsParams
            )
            viewModel.billingManager.purchase(activity, product)
        }
        // This runs on both paths, so when no product is selected the loading flag is cleared
        // without a purchase starting.
        viewModel.clearLoading()
    }
}
