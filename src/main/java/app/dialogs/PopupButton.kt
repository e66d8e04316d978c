package app.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.ButtonStyle
import app.ui.components.FilledButton

/** The button at the foot of a popup: [buttonText] in the PRIMARY style, a spinner while [isLoading]. */
@Composable
fun PopupButton(
    buttonText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    testTag: String = "",
    isLoading: Boolean = false,
) {
    FilledButton(modifier, ButtonStyle.PRIMARY, buttonText, onClick, testTag, isLoading)
}
