/*
 * Checks a product SKU and purchase token with the billing repository as a suspending step and
 * returns the result; the scope argument is unused.
 */
package app.playlist.details

import com.jalromex.sleepstories.ui.library.playlist.RecommendedPlaylistDetailsViewModel
import kotlinx.coroutines.CoroutineScope

class ValidateSkuContinuation(
    private val viewModel: RecommendedPlaylistDetailsViewModel,
    private val productSku: String,
    private val purchaseToken: String
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        viewModel.iapBillingRepository.validatePlaylistProductSku(productSku, purchaseToken)
}
