/*
 * Handles focus changes for a text field and shares the field's text reference and its focused,
 * valid and error-visible states with the composable that owns them. Losing focus checks the
 * current text, and gaining focus clears the error.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import kotlin.jvm.internal.Ref

class FocusChangeListener(
    val validator: ((String) -> Boolean)?,
    val textRef: Ref.ObjectRef<String>,
    val onFocusChanged: (Boolean) -> Unit,
    val focusedState: MutableState<Boolean>,
    val validState: MutableState<Boolean>,
    val errorVisible: MutableState<Boolean>,
) : (FocusState) -> Unit {

        override fun invoke(focusState: FocusState) {
            // hasFocus also counts focus held by a child, so focus moving inside the field is not
            // treated as a loss.
            val nowFocused = focusState.isFocused || focusState.hasFocus
            focusedState.value = nowFocused

            if (!focusedState.value) {
                // Focus lost. Validate and update error state.
                val isValid = validator?.invoke(textRef.element) ?: false
                validState.value = isValid
                onFocusChanged(false) // Report final state to parent
            } else {
                // Focus gained. Tell parent.
                onFocusChanged(true)
                validState.value = true // Clear error
                errorVisible.value = false // Hide error
            }
        }

}
