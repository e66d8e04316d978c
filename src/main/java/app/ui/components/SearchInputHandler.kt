/*
 * Handles search text changes as a text-field callback. The string goes into a plain Ref holder,
 * whose writes trigger no recomposition, then to onValueChanged, then through the optional
 * validator, with validity false if there is none. While the field is unfocused, it also clears
 * showError.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class SearchInputHandler(
    private val textHolder: Ref.ObjectRef<String>,
    private val onValueChanged: (String) -> Unit,
    private val validator: ((String) -> Boolean)?,
    private val validityState: MutableState<Boolean>,
    private val focusState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val showError: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(it: String) {
        textHolder.element = it
        onValueChanged(it)
        validityState.value = validator?.invoke(textHolder.element) ?: false
        if (focusState.value.not()) {
            if (validityState.value) {
                errorState.value = true
            }
            showError.value = false
        }
    }
}
