/*
 * A reusable keyboard-action callback that ignores its scope and does nothing.
 */
package app.ui.components

import androidx.compose.foundation.text.KeyboardActionScope

class EmptyKeyboardActions : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // No action
    }
}
