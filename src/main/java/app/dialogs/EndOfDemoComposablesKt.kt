@file:JvmName("EndOfDemoComposablesKt")

package app.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

/**
 * Shows a call to action card.
 *
 * @param onCTAClick Callback that is invoked when the card's button is clicked.
 * @param title Card title.
 * @param text Card text.
 * @param buttonLabel Button label.
 * @param modifier Modifier applied to the card.
 */
@Composable
fun showCtaCard(
    onCTAClick: () -> Unit,
    title: String?,
    text: String?,
    buttonLabel: String?,
    modifier: Modifier,
) {
    // The card is built by CardContent and rendered inside AppTheme.
    AppTheme(
        content =
        CardContent(
            modifier = modifier,
            buttonLabel = buttonLabel,
            title = title,
            text = text,
            onCTAClick = onCTAClick,
        ),
    )
}

/**
 * Shows an action button.
 * @param onClick Callback that is invoked when the button is clicked.
 * @param text Button text.
 * @param description Optional description of the button.
 * @param modifier Modifier applied to the button.
 */
@Composable
fun showActionButton(
    onClick: () -> Unit,
    text: String,
    description: String?,
    modifier: Modifier,
    enabled: Boolean,
) {
    // The button content comes from ButtonContentLambda and is wrapped in AppTheme. Modifier,
    // description, callback and text are passed on.
    AppTheme(
        content =
        ButtonContentLambda(
            modifier = modifier,
            description = description,
            onClick = onClick,
            text = text,
        ),
    )
}
