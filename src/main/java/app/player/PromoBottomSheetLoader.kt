/*
 * Fetches the track rental promo screen and acts only when it is enabled and the account lacks a
 * valid subscription. Cards come from viewModel.buildPromoCard. With two or more cards a bottom
 * sheet is shown; otherwise promotion state is cleared.
 */
package app.player

import com.jalromex.sleepstories.data.model.story.Story
import kotlinx.coroutines.flow.update

internal class PromoBottomSheetLoader(private val viewModel: PlayerViewModel, private val story: Story) {

    suspend fun load() {
        val promo = viewModel.rentalPromoRepository.getTrackRentalPromoScreen()
        // The null-safe == true check treats a missing promo like a disabled one, leaving uiState
        // untouched.
        if (promo?.isEnabled == true && !viewModel.accountDataSource.getAccount().isAccountSubscriptionValid) {
            viewModel.promoScreen = promo
            val bottomSheetCards = promo.trackRentalPromoScreenCards
                .mapNotNull { promoCard -> viewModel.buildPromoCard(promoCard) }
            val uiState = viewModel.uiState
            // For example, three raw cards with two nulls leave one, which takes the else branch.
            if (bottomSheetCards.size > 1) {
                uiState.update {
                    it.copy(
                        promotionCardViewData = null,
                        promotionViewData = BottomSheetViewData(promo.title ?: "", bottomSheetCards)
                    )
                }
            } else {
                // If the sheet is already open it is closed and the story is passed to
                // setPendingStory; the early return leaves showRentalOffer unchanged.
                if (uiState.value.showPromotionSheet) {
                    uiState.update {
                        it.copy(promotionViewData = null, isPromotionLoading = false, showPromotionSheet = false)
                    }
                    viewModel.setPendingStory(story, false)
                    return
                }
                uiState.update {
                    it.copy(
                        promotionViewData = null,
                        isPromotionLoading = false,
                        showPromotionSheet = false,
                        showRentalOffer = false
                    )
                }
            }
        }
    }
}
