/*
 * Closing the parental gate only hides it, with no failure counted or tracked.
 */
package com.jalromex.sleepstories.ui.main

import parentalgate.ParentalGateViewModel
import kotlin.Unit

class ParentalGateDismissHandler(
    private val viewModel: ParentalGateViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.updateShowParentalGate(false)
    }
}
