/*
 * Maps a post-onboarding action to a change in the view model's popup state. Each of the two learn
 * actions reads its explainer screen from postOnboardingPopups, logs an analytics action with a
 * matching origin, and then copies the state so that only its own popup field is set. The welcome,
 * end-of-demo and other explainer fields are cleared, and showSubScreen is left untouched.
 * SUBSCRIBE only sets showSubScreen to true, keeping every popup field, and UNKNOWN changes
 * nothing.
 */
package com.jalromex.sleepstories.ui.main

import app.analytics2.logActionWithDefaults
import app.dialogs.LimitedAccessPopupViewData
import app.dialogs.PopupViewState
import app.dialogs.RentPopupViewData
import com.jalromex.sleepstories.analytics.Origin
import kotlinx.coroutines.flow.update
import popups.PostOnboardingAction
import popups.PostOnboardingViewModel
import kotlin.Unit

class PostOnboardingPopupHandler(
    private val viewModel: PostOnboardingViewModel,
) : (PostOnboardingAction) -> Unit {
    override fun invoke(screenType: PostOnboardingAction) {
        with(viewModel) {
            when (screenType) {
                PostOnboardingAction.LEARN_RENT -> {
                    // If the popups are null or lack this screen, the elvis return leaves invoke
                    // before anything is logged or changed.
                    val rentalsExplainerScreen = postOnboardingPopups?.rentalsExplainerScreen ?: return
                    analytics.appAnalytics().logActionWithDefaults(origin = Origin.EndOfDemoRentPopup)
                    // update retries the copy against the latest value if the state changes
                    // concurrently. The state must be a PopupViewState, or the cast throws
                    // ClassCastException.
                    mutableState.update {
                        (it as PopupViewState).copy(
                            showWelcomePopup = null,
                            showEndOfDemoMainPopup = null,
                            showRentPopup = RentPopupViewData(
                                title = rentalsExplainerScreen.title,
                                imgUrl = rentalsExplainerScreen.imgUrl,
                                keyPoints = rentalsExplainerScreen.bulletPoints,
                                ctaButton = rentalsExplainerScreen.actionButton,
                            ),
                            showLimitedAccessPopup = null,
                        )
                    }
                }
                PostOnboardingAction.LEARN_CONTENT -> {
                    // The same early return applies here: no limited-access screen means no log
                    // entry and no state change.
                    val limitedAccessExplainerScreen = postOnboardingPopups?.limitedAccessExplainerScreen ?: return
                    analytics.appAnalytics().logActionWithDefaults(origin = Origin.EndOfDemoLimitedAccessPopup)
                    mutableState.update {
                        (it as PopupViewState).copy(
                            showWelcomePopup = null,
                            showEndOfDemoMainPopup = null,
                            showRentPopup = null,
                            showLimitedAccessPopup = LimitedAccessPopupViewData(
                                title = limitedAccessExplainerScreen.title,
                                imgUrl1 = limitedAccessExplainerScreen.imgUrl1,
                                text1 = limitedAccessExplainerScreen.textLine1,
                                imgUrl2 = limitedAccessExplainerScreen.imgUrl2,
                                text2 = limitedAccessExplainerScreen.textLine2,
                                ctaButton = limitedAccessExplainerScreen.actionButton,
                            ),
                        )
                    }
                }
                // Only showSubScreen changes here, so any popup data already in the state stays as
                // it was.
                PostOnboardingAction.SUBSCRIBE -> mutableState.update { (it as PopupViewState).copy(showSubScreen = true) }
                PostOnboardingAction.UNKNOWN -> Unit
            }
        }
    }
}
