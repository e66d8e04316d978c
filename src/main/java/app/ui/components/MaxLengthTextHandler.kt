/*
 * Value-change callback for a text field that shares textState and errorState with it.
 */
package app.ui.components

import androidx.compose.runtime.MutableState

// Accepts the new value only while it fits maxLength, then re-validates it.
class MaxLengthTextHandler(
    private val maxLength: Int,
    private val validator: ((String) -> Boolean)?,
    private val onValueChange: (String) -> Unit,
    private val textState: MutableState<String>,
    private val errorState: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Over-long input is dropped silently: state stays unchanged and onValueChange is not
        // called.
        if (value.length <= maxLength) {
            textState.value = value
            errorState.value = validator?.invoke(textState.value) ?: false
            onValueChange(value)
        }
    }
}
