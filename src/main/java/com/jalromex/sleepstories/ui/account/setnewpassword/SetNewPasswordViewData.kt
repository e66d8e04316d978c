/*
 * Screen state for setting a new password; every field is immutable except isLoading, and the
 * defaults describe an empty, idle form.
 */
package com.jalromex.sleepstories.ui.account.setnewpassword

import androidx.annotation.Keep

@Keep
data class SetNewPasswordViewData(
    val password: String = "",
    val confirmPassword: String = "",
    var isLoading: Boolean = false,
    val shouldEnableButton: Boolean = false,
    val showErrorToast: String? = null,
    val showInvalidLinkToast: Boolean = false,
    val showPasswordResetDialog: Boolean = false
)
