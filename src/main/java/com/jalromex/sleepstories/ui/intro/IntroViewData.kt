/*
 * Bundles the intro screen's state into one data class: loading and error sheets, sign-up spinner,
 * force-update and store flags, music, account linking, background, login button and retry action.
 * Most fields default to false or null.
 */
package com.jalromex.sleepstories.ui.intro

import androidx.annotation.Keep
import app.home.LoadState
import app.intro.IntroAction

@Keep
data class IntroViewData(
    var showContent: Boolean = false,
    var loadingState: LoadState? = null,
    var isErrorBottomSheetDismissible: Boolean = false,
    var showErrorBottomSheet: Boolean? = null,
    var showSignUpSpinner: Boolean = false,
    var showForceUpdateDialog: Boolean = false,
    var showGooglePlayStore: Boolean = false,
    var showAmazonAppStore: Boolean = false,
    var startBackgroundMusic: Boolean = false,
    // Account linking
    val showAccountLinkedDialog: String? = null,
    val showBackground: Boolean = false,
    val hideLoginButton: Boolean = false,
    val retryAction: IntroAction? = null
)
