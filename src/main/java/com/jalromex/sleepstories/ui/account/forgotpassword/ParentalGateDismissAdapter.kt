/*
 * Wraps the view model as a no-argument callback that reports a dismissed parental gate.
 */
package com.jalromex.sleepstories.ui.account.forgotpassword

import forgotpassword.ForgotPasswordViewModel

class ParentalGateDismissAdapter(val viewModel: ForgotPasswordViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onParentalGateDismissed()
    }
}
