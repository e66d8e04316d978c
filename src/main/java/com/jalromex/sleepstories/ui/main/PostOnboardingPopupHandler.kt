package com.jalromex.sleepstories.ui.main

import com.jalromex.sleepstories.analytics.Origin
import kotlinx.coroutines.flow.update
import popups.ContentUiState
import popups.PostOnboardingAction
import popups.PostOnboardingViewModel
import popups.RentalUiState
import kotlin.Unit

/**
 * Turns a post-onboarding action into view state. Each explainer action shows exactly one
 * explainer and clears the other popup states.
 */
class PostOnboardingPopupHandler(
    private val viewModel: PostOnboardingViewModel,
) : (PostOnboardingAction) -> Unit {
    override fun invoke(screenType: PostOnboardingAction) {
        with(viewModel) {
            when (screenType) {
                PostOnboardingAction.LEARN_RENT -> {
                    // If the popups or this screen are absent, return without tracking or touching
                    // state.
                    val rentalsExplainerScreen = postOnboardingPopups?.rentalsExplainerScreen ?: return
                    analytics.tracker().showRentalExplanation(Origin.RentalsExplainer)
                    viewState.update {
                        it.copy(
                            popupUiState = null,
                            endOfDemoUiState = null,
                            rentalUiState = RentalUiState(
                                title = rentalsExplainerScreen.title,
                                imgSrc = rentalsExplainerScreen.imgUrl,
                                bulletPoints = rentalsExplainerScreen.bulletPoints,
                                actionButton = rentalsExplainerScreen.actionButton,
                            ),
                            contentUiState = null,
                        )
                    }
                }
                PostOnboardingAction.LEARN_CONTENT -> {
                    // Same guard as the rentals explainer: nothing is tracked or changed when data
                    // is missing.
                    val limitedAccessExplainerScreen = postOnboardingPopups?.limitedAccessExplainerScreen ?: return
                    analytics.tracker().showRentalExplanation(Origin.LimitedAccessExplainer)
                    viewState.update {
                        it.copy(
                            popupUiState = null,
                            endOfDemoUiState = null,
                            rentalUiState = null,
                            contentUiState = ContentUiState(
                                title = limitedAccessExplainerScreen.title,
                                imgSrc1 = limitedAccessExplainerScreen.imgUrl1,
                                body1 = limitedAccessExplainerScreen.textLine1,
                                imgSrc2 = limitedAccessExplainerScreen.imgUrl2,
                                body2 = limitedAccessExplainerScreen.textLine2,
                                actionButton = limitedAccessExplainerScreen.actionButton,
                            ),
                        )
                    }
                }
                // Only raises showSubscribe; the popup states stay as they are.
                PostOnboardingAction.SUBSCRIBE -> viewState.update { it.copy(showSubscribe = true) }
                // Unknown actions are ignored.
                PostOnboardingAction.UNKNOWN -> Unit
            }
        }
    }
}
