/*
 * Asks iapBillingRepository to validate the sku for this story id and returns its result.
 */
package app.player

import ui.components.Resource

internal class SkuValidationCoroutine(
    private val viewModel: PlayerViewModel,
    private val storyId: String,
    private val sku: String
) {

    suspend fun run(): Resource<*> {

        return viewModel.iapBillingRepository.validateStoryProductSku(storyId, sku)
    }
}
