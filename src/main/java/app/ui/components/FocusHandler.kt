/*
 * Mirrors a field's focus changes into shared state: losing focus submits the current query, while
 * gaining focus shows suggestions, clears focusedState and reports it through onFocused.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

private class FocusHandler(
    private val onSubmit :((String) -> Boolean)?,
    private val onFocused :() -> Unit,
    private val hasFocusState :MutableState<Boolean>,
    private val queryState :MutableState<String>,
    private val suggestionsVisible :MutableState<Boolean>,
    private val focusedState :MutableState<Boolean>,
) {
    fun onFocusChanged(state: FocusState) {
        // Counts focus held either by the node itself or by any of its children.
        hasFocusState.value = state.isFocused || state.hasFocus
        if (!hasFocusState.value) {
            // With no onSubmit the result is false, so suggestions hide; otherwise they stay
            // visible only when submission returns true.
            val submitted = onSubmit?.invoke(queryState.value) ?: false
            suggestionsVisible.value = submitted
        } else {
            suggestionsVisible.value = true
            focusedState.value = false
            onFocused()
        }
    }
}
