/*
 * Handles a text field's value changes. Input longer than maxLength is dropped. Otherwise the
 * text, lowercased if asked, is stored and checked, and the value is passed on.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import java.util.Locale
import kotlin.jvm.internal.Ref

class TextInputChangeListener(
    val maxLength: Int,
    val valueRef: Ref.ObjectRef<String>,
    val lowercase: Boolean,
    val transform: ((String) -> Boolean)?,
    val onValueChanged: (String) -> Unit,
    val validState: MutableState<Boolean>,
) : (Any?) -> Unit {

        override fun invoke(value: Any?) {
            val str = value as String
            if (str.length <= maxLength) {
                val processedText = if (lowercase) str.lowercase(Locale.ROOT) else str
                valueRef.element = processedText

                // valueRef and the check get the processed text, but onValueChanged gets str as
                // typed, so with lowercase on, "Abc" stores "abc".
                val isValid = transform?.invoke(processedText) ?: false
                validState.value = isValid
                onValueChanged(str)
            }
        }

}
