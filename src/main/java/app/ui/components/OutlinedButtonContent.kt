/*
 * Row content for an outlined button. It draws the annotated text through ButtonText with the
 * theme's button typography and passes the plain label alongside.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import theme.ColorsLead

class OutlinedButtonContent(
    val text: AnnotatedString,
    val label: String,
    val checked: MutableState<Boolean>,
) : @Composable RowScope.() -> Unit {

    @Composable
    override fun invoke(p1: RowScope) {
        // checked.value is read during composition, so the text is redrawn in the new colour
        // whenever the shared checked state changes.
        val contentColor = if (checked.value) ColorsLead.primary else ColorsLead.disabled
        val style = MaterialTheme.typography.button
        ButtonText(text, contentColor, null, label, style)
    }
}
