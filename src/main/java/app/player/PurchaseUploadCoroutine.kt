/*
 * Uploads a completed store purchase for a story, then resets dynamic content and reloads the
 * story before returning the upload result unchanged.
 */
package app.player

import com.jalromex.sleepstories.data.model.story.Story
import ui.components.Resource

internal class PurchaseUploadCoroutine(
    private val viewModel: PlayerViewModel,
    private val story: Story,
    val sku: String,
    val orderToken: String,
    val currencyCode: String,
    val price: Double
) {

    suspend fun run(): Resource<*> {

        val result = viewModel.iapBillingRepository.purchaseStory(story.id, orderToken, sku, currencyCode, price)

        // This runs whatever the result, including a failed upload.
        viewModel.contentDynamicRepository.resetAndReload()
        viewModel.loadStory()

        return result
    }
}
