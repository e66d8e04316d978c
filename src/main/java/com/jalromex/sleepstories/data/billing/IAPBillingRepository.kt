/*
 * Sends in-app purchase records and pre-purchase SKU checks for playlists and stories to the
 * billing backend. Each method builds a request tagged with the lowercased name of the configured
 * platform type. It then calls the remote data source on the IO dispatcher and returns that call's
 * Resource result unchanged. Any exception from building or sending the request becomes a
 * Resource.ContentError, so callers only branch on the returned Resource.
 */
package com.jalromex.sleepstories.data.billing

import com.jalromex.sleepstories.data.model.PlatformConfigDataSource
import com.jalromex.sleepstories.networking.restapi.BillingRemoteDataSource
import com.jalromex.sleepstories.networking.restapi.account.PurchasePlaylistProductRequest
import com.jalromex.sleepstories.networking.restapi.account.PurchaseStoryProductRequest
import com.jalromex.sleepstories.networking.restapi.account.ValidateProductSkuRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.components.Resource

class IAPBillingRepository(
    private val billingRemoteDataSource: BillingRemoteDataSource,
    private val platformConfigDataSource: PlatformConfigDataSource
) {

    /**
     * The request constructor takes its arguments by position, so the order here (platform, token,
     * sku, playlist id, currency, price) must match its parameter order.
     */
    suspend fun purchasePlaylist(
        playlistId: String,
        orderToken: String,
        sku: String,
        currency: String,
        price: Double
    ): Resource<Unit> {
        // The value of the try/catch expression becomes the method's result.
        return withContext(Dispatchers.IO) {
            val request = PurchasePlaylistProductRequest(
                platformConfigDataSource.type.name.lowercase(),
                orderToken,
                sku,
                playlistId,
                currency,
                price
            )
            try {
                billingRemoteDataSource.purchaseProduct(request)
            } catch (ex: Exception) {
                // A null exception message falls back to a fixed text, so the error always carries
                // a message.
                Resource.ContentError(message = ex.message ?: "Error occurred while purchasing playlist")
            }
        }
    }

    /**
     * Same flow as purchasePlaylist, with the story id in the position where the playlist request
     * takes the playlist id.
     */
    suspend fun purchaseStory(
        storyId: String,
        orderToken: String,
        sku: String,
        currency: String,
        price: Double
    ): Resource<Unit> {
        return withContext(Dispatchers.IO) {
            val request = PurchaseStoryProductRequest(
                platformConfigDataSource.type.name.lowercase(),
                orderToken,
                sku,
                storyId,
                currency,
                price
            )
            try {
                billingRemoteDataSource.purchaseProduct(request)
            } catch (ex: Exception) {
                Resource.ContentError(message = ex.message ?: "Error occurred while purchasing story")
            }
        }
    }

    /**
     * Only one content id is sent: this method fills the playlist id and leaves the story id null,
     * and validateStoryProductSku does the reverse. The playlistId argument itself may also be
     * null.
     */
    suspend fun validatePlaylistProductSku(playlistId: String?, sku: String): Resource<Unit> {
        return withContext(Dispatchers.IO) {
            val request = ValidateProductSkuRequest(
                platformConfigDataSource.type.name.lowercase(),
                sku,
                playlistId,
                null
            )
            try {
                billingRemoteDataSource.validateSkuBeforePurchase(request)
            } catch (ex: Exception) {
                Resource.ContentError(message = ex.message ?: "Error occurred while validating playlist product")
            }
        }
    }

    suspend fun validateStoryProductSku(storyId: String?, sku: String): Resource<Unit> {
        return withContext(Dispatchers.IO) {
            val request = ValidateProductSkuRequest(
                platformConfigDataSource.type.name.lowercase(),
                sku,
                null,
                storyId
            )
            try {
                billingRemoteDataSource.validateSkuBeforePurchase(request)
            } catch (ex: Exception) {
                Resource.ContentError(message = ex.message ?: "Error occurred while validating story product")
            }
        }
    }

}
