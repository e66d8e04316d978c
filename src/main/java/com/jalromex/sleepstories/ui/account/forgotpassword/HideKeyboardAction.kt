/*
 * A single shared function object that passes each received view to hideKeyboard.
 */
package com.jalromex.sleepstories.ui.account.forgotpassword

import android.view.View

import utils.hideKeyboard

object HideKeyboardAction : (View) -> Unit {
    override fun invoke(view: View) {
        hideKeyboard(view)
    }
}
