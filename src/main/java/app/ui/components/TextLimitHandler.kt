/*
 * Handles a text-field change. Text of up to 30 characters updates textState, runs onChange as a
 * validator and stores its result in validState. It then passes the text to onCommit and finally
 * stores the whole value in valueState.
 */
package app.ui.components

import androidx.compose.runtime.MutableState

class TextLimitHandler(
    val onChange: Function1<Any?, Any?>?,
    val onCommit: Function1<Any?, Any?>,
    val textState: MutableState,
    val validState: MutableState,
    val valueState: MutableState
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        val value = p0 as k3.g0_2
        val text = value.a.b
        // Input longer than 30 characters is ignored
        if (text.length <= 30) {
            val state = textState
            state.setValue(text)
            val validator = onChange
            // With no validator the input counts as invalid. The validator receives textState's
            // value read back, not the local text.
            val isValid = if (validator != null) validator.invoke(state.getValue() as String) as Boolean else false
            validState.setValue(isValid)
            onCommit.invoke(text)
            valueState.setValue(value)
        }
        return Unit
    }
}
