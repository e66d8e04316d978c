/*
 * Lets one function value run one of three actions, chosen by kind: hide a keyboard, pass a
 * Boolean to a PuzzleActivity, or end a fragment's loading.
 */
package app.ui.components

import androidx.compose.ui.platform.SoftwareKeyboardController
import com.jalromex.sleepstories.ui.PuzzleActivity
import com.jalromex.sleepstories.ui.settings.ManageSubscriptionSettingsFragment

class ActionDispatchCallback(
    private val kind: Int,
    private val target: Any?,
) : (Any?) -> Unit {

    override fun invoke(state: Any?) {
        when (kind) {
            // A null target makes this branch do nothing; the other branches cast target, and
            // state for kind 1, so a wrong type throws a ClassCastException.
            0 -> {
                (target as SoftwareKeyboardController?)?.hide()
            }

            1 -> {
                target as PuzzleActivity
                state as Boolean
                target.updateInteractionsVisibility(state)
            }

            else -> {
                target as ManageSubscriptionSettingsFragment
                target.dismissLoading()
            }
        }
    }

}
