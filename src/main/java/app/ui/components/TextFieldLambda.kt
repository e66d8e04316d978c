/*
 * Decoration for a Material 3 text field whose text, colours, shape, placeholder and trailing icon
 * are fixed at construction. invoke takes the inner text field composable and wraps it in
 * DecorationBox. Error state, label and leading icon are always off.
 */
package app.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

class TextFieldLambda(
    val text: String,
    val enabled: Boolean,
    val singleLine: Boolean,
    val visualTransformation: VisualTransformation,
    val interactionSource: MutableInteractionSource,
    val placeholder: @Composable () -> Unit,
    val trailingIconContent: @Composable () -> Unit,
    val shape: Shape,
    val textFieldColors: TextFieldColors,
) : @Composable (@Composable () -> Unit) -> Unit {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(p1: @Composable () -> Unit) {
        // DecorationBox uses value to decide whether the placeholder shows and interactionSource
        // for focus colours, so both must match the field being edited.
        TextFieldDefaults.DecorationBox(
            value = text,
            innerTextField = p1,
            enabled = enabled,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            isError = false,
            label = null,
            placeholder = placeholder,
            leadingIcon = null,
            trailingIcon = trailingIconContent,
            shape = shape,
            colors = textFieldColors,
            contentPadding = PaddingValues(16.dp, 0.dp, 0.dp, 16.dp),
        )
    }
}
