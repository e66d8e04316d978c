/*
 * Loads the registration screen configuration and fills the sign-up UI state from it, choosing the
 * demo or default screen from the cached account's demo flag. For a demo user it then waits
 * briefly, shows a welcome popup built from the demo screen data, and records that the popup was
 * shown. SignUpInitCoroutine wraps this as a suspend function value.
 */
package com.jalromex.sleepstories.ui.account.signup

import com.jalromex.sleepstories.analytics.Origin
import ui.components.Resource
import app.dialogs.WelcomePopupViewData
import kotlinx.coroutines.flow.update
import app.analytics2.logActionWithDefaults

suspend fun instantiateSignUp(viewModel: SignUpViewModel, isInitial: Boolean) {
    val result = viewModel.registrationScreenConfigRepository.loadConfig()
    when (result) {
        is Resource.ContentError -> {
            viewModel.handleSignUpError(Exception("Failed to load popups!"), SignUpViewModel.SignUpStage.FETCHING_SCREEN_DATA)
        }
        is Resource.Loading -> Unit
        is Resource.Success -> {
            val isPremiumUser = viewModel.accountManager.isAccountSubscriptionValid
            // The cached account is read only on initial entry; otherwise the user counts as
            // non-demo. Missing data or a null demoActive also counts as non-demo.
            val isDemoUser = if (isInitial) viewModel.accountCachingRepository.getAccountNew().data?.demoActive == true else false

            result.data?.let {
                val screenData = if (isDemoUser) it.demoRegistrationScreen else it.defaultRegistrationScreen
                viewModel._uiState.update { model ->
                    val avatar = viewModel.registrationScreenConfigRepository.getAvatar()

                    // The skip button needs all three conditions: not premium, a skippable screen
                    // and initial entry together give true, while a premium user never sees it.
                    model.copy(
                        screenData = screenData,
                        isLoading = false,
                        showSkipButton = !isPremiumUser && screenData.isSkippable && isInitial,
                        avatar = avatar,
                    )
                }

                if (!isDemoUser) return

                // Pauses 500 ms after the screen state is set and before the popup is built.
                kotlinx.coroutines.delay(500)

                val welcomePopupScreen = it.demoRegistrationScreen.welcomePopUpScreen ?: return

                // A failed avatar load yields null, and the popup is still shown.
                val avatar = viewModel.avatarRepository.getAvatar().getOrNull()
                viewModel.analyticsProvider.profileRepository.logActionWithDefaults(Origin.DemoWelcomePopup)
                viewModel._uiState.update { model ->
                    model.copy(
                        showWelcomePopup = WelcomePopupViewData(
                            title = welcomePopupScreen.title,
                            imgUrl = welcomePopupScreen.imgUrl,
                            keyPoints = welcomePopupScreen.keyPoints,
                            ctaButton = welcomePopupScreen.actionButton,
                            avatar = avatar,
                        ),
                    )
                }

                // Runs only after the popup state update, and is skipped when the demo screen has
                // no welcome popup.
                viewModel.appInfoRepository.setWelcomeDemoPopUpShown()
            } ?: viewModel.handleSignUpError(Exception("No screen data found!"), SignUpViewModel.SignUpStage.FETCHING_SCREEN_DATA)
        }
    }
}

/**
 * The coroutine that SignUpSuccessAction launches when the screen starts: it loads the screen data
 * (instantiateSignUp, initial entry when onboarding).
 */
class SignUpInitCoroutine(
    private val viewModel: SignUpViewModel,
    private val isInitial: Boolean,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Invoking it runs instantiateSignUp with the stored arguments.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = instantiateSignUp(viewModel, isInitial)
}
