/*
 * Checks an entered answer with ParentalGate.isValidSolution. A correct answer hides the gate and
 * calls onGrown, while a wrong one leaves the gate showing, records a failed attempt and tracks a
 * parental gate failure.
 */
package com.jalromex.sleepstories.ui.main

import com.jalromex.sleepstories.domain.ParentalGate
import parentalgate.ParentalGateViewModel
import kotlin.Unit

class ParentalGateSolutionHandler(
    private val viewModel: ParentalGateViewModel,
) : (String) -> Unit {
    override fun invoke(solution: String) {
        if (ParentalGate.isValidSolution(solution)) {
            viewModel.updateShowParentalGate(false)
            viewModel.onGrown()
        } else {
            viewModel.onFailureAttempt()
            viewModel.analytics.tracker().trackParentalGateFailure()
        }
    }
}
