/*
 * When invoked, it passes Unit to the main view model's updateRentalsPaywallDialog.
 */
package com.jalromex.sleepstories.ui.main

import kotlin.Unit
import mainscreen.MainViewModel

class MainActivityDialogTrigger(
    private val viewModel: MainViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.updateRentalsPaywallDialog.i(Unit)
    }
}
