/*
 * Lowercases each edited email using the English locale, stores it on the fragment's view model,
 * then revalidates.
 */
package com.jalromex.sleepstories.ui.account.forgotpassword

import java.util.Locale

class EmailInputHandler(private val fragment: ForgotPasswordFragment) : (String) -> Unit {
    override fun invoke(email: String) {
        val emailValue = email.toLowerCase(Locale.ENGLISH)
        fragment.viewModel.setEmailAddress(emailValue)
        fragment.viewModel.validateEmail()
    }
}
