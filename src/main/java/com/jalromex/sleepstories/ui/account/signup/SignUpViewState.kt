/*
 * Holds the sign-up screen state as an immutable value; the sign-up coroutines change it only
 * through copy inside update.
 */
package com.jalromex.sleepstories.ui.account.signup

import com.jalromex.sleepstories.domain.account.RegistrationScreen
import com.jalromex.sleepstories.domain.onboarding.Avatar
import app.dialogs.WelcomePopupViewData

/**
 * Starts with empty credentials, no screen data, every flag false, and every nullable popup or
 * toast field null.
 */
data class SignUpViewState(
    val screenData: RegistrationScreen? = null,
    val email: String = "",
    val password: String = "",
    val showSkipButton: Boolean = false,
    val partnersChecked: Boolean = false,
    val offersChecked: Boolean = false,
    val isLoading: Boolean = false,
    val enableSignUpButton: Boolean = false,
    val showRetry: Boolean = false,
    val showAccountCreatedToast: Boolean = false,
    val showSignUpErrorToast: String? = null,
    val showLoginAfterSignUpToast: Boolean = false,
    val showWelcomePopup: WelcomePopupViewData? = null,
    val avatar: Avatar? = null,
)
