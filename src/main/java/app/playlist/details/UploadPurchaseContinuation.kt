/*
 * Runs a playlist purchase as a suspending step of RecommendedPlaylistDetailsViewModel. It sends
 * the receipt data and price to the billing repository, then resets dynamic content and reloads
 * the view model. It returns the purchase response.
 */
package app.playlist.details

import com.jalromex.sleepstories.domain.playlists.Playlist
import com.jalromex.sleepstories.ui.library.playlist.RecommendedPlaylistDetailsViewModel
import kotlinx.coroutines.CoroutineScope

class UploadPurchaseContinuation(
    private val viewModel: RecommendedPlaylistDetailsViewModel,
    private val playlist: Playlist,
    private val countryCode: String,
    private val receiptData: String,
    private val receiptSignature: String,
    private val price: Double
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val response = viewModel.iapBillingRepository.purchasePlaylist(
            playlist.id,
            countryCode,
            receiptData,
            receiptSignature,
            price
        )
        // Reached only when purchasePlaylist returns without throwing.
        viewModel.contentDynamicRepository.resetAndReload()
        viewModel.reloadAfterPurchase()
        return response
    }
}
