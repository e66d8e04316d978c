/*
 * Wraps the view model as a string callback that forwards each parental gate entry to
 * onParentalGateSubmittedValue.
 */
package com.jalromex.sleepstories.ui.account.forgotpassword

import forgotpassword.ForgotPasswordViewModel

class ParentalGateSubmitAdapter(val viewModel: ForgotPasswordViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.onParentalGateSubmittedValue(value)
    }
}
