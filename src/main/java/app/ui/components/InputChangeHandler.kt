/*
 * Acts as a text-field change callback: each new string is stored in textState, passed to
 * onTextChanged, and then validated. Validity is false when no validator is given. While the field
 * is unfocused, the handler also clears showErrorState.
 */
package app.ui.components

import androidx.compose.runtime.MutableState

class InputChangeHandler(
    private val onTextChanged: (String) -> Unit,
    private val validator: ((String) -> Boolean)?,
    private val textState: MutableState<String>,
    private val validityState: MutableState<Boolean>,
    private val isFocused: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val showErrorState: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        textState.value = it
        onTextChanged(textState.value)
        validityState.value = validator?.invoke(textState.value) ?: false
        if (isFocused.value.not()) {
            if (validityState.value) {
                errorState.value = true
            }
            showErrorState.value = false
        }
    }
}
