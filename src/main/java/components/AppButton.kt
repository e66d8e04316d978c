package components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.ButtonStyle
import app.ui.components.StyledButton

/**
 * The app's text button (app.ui.components.StyledButton), with the parameters of the onboarding
 * and account screens: an optional leading icon, a loading spinner, an arrow after the text.
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    style: ButtonStyle = ButtonStyle.PRIMARY,
    enabled: Boolean = true,
    text: String,
    iconRes: Int? = null,
    loading: Boolean = false,
    onClick: () -> Unit,
    tag: String = "",
    showArrowOnRight: Boolean = false,
    contentPadding: PaddingValues? = null,
) {
    StyledButton(
        modifier = modifier,
        style = style,
        enabled = enabled,
        text = text,
        onClick = onClick,
        testTag = tag,
        loading = loading,
        iconRes = iconRes,
        showArrowOnRight = showArrowOnRight,
        contentPadding = contentPadding,
    )
}
