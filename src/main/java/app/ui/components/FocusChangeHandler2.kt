/*
 * Focus callback that writes focus, error and dirty flags into MutableState shared with its text
 * field.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

// Tracks focus and re-validates the text once focus leaves the field.
class FocusChangeHandler2(
    private val validator: ((String) -> Boolean)?,
    private val onFocusChange: (Boolean) -> Unit,
    private val hasFocusState: MutableState<Boolean>,
    private val textState: MutableState<String>,
    private val errorState: MutableState<Boolean>,
    private val dirtyState: MutableState<Boolean>,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // hasFocus also counts focus held by a child.
        hasFocusState.value = focusState.isFocused || focusState.hasFocus
        if (!hasFocusState.value) {
            // With no validator, this gives false.
            errorState.value = validator?.invoke(textState.value) ?: false
            onFocusChange(false)
        } else {
            onFocusChange(true)
            // Gaining focus sets errorState true until the next blur runs the validator again.
            errorState.value = true
            dirtyState.value = false
        }
    }
}
