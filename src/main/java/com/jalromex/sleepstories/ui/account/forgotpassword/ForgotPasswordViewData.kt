/*
 * Forgot-password screen state; every field except isLoading is a val, so only isLoading can
 * change in place.
 */
package com.jalromex.sleepstories.ui.account.forgotpassword

import androidx.annotation.Keep

@Keep
data class ForgotPasswordViewData(
    val email: String = "",
    var isLoading: Boolean = false,
    val shouldEnableSendButton: Boolean = false,
    val showErrorToast: String? = null,
    val showEmailSentDialog: Boolean = false,
)
