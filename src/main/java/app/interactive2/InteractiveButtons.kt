/*
 * Draws the interactive games' round icon buttons in Compose. Each named button is a thin wrapper
 * that picks an icon drawable, colors and sometimes a size, then hands everything to IconButton.
 * IconButton wraps a circular Material Button in a Box that carries the caller's modifier. Click
 * handling and the enabled flag pass straight through, and when enabled is false the Material
 * button ignores clicks and shows the disabled background. When a wrapper leaves size or tint
 * null, IconButton falls back to its own defaults.
 */
package app.interactive2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalromex.sleepstories.R
import theme.InteractiveButtonBackground
import theme.InteractiveButtonDisabledBackground

/**
 * Only wrapper that fixes its own size, 32.dp instead of IconButton's 43.dp fallback, and the only
 * one with a literal background color rather than a theme color.
 */
@Composable
fun ScrollDownButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        iconRes = R.drawable.ic_down,
        colors =
            ButtonDefaults.buttonColors(
                backgroundColor = Color(0x80010B3B),
                disabledBackgroundColor = InteractiveButtonDisabledBackground,
            ),
        iconColor = Color.Black,
        size = 32.dp,
    )
}

/**
 * Takes no modifier or size, so it always renders at the 43.dp fallback with the shared
 * interactive background.
 */
@Composable
fun ForwardButton(
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    IconButton(
        onClick = onClick,
        enabled = enabled,
        iconRes = R.drawable.ic_interactives_forward,
        colors =
            ButtonDefaults.buttonColors(
                backgroundColor = InteractiveButtonBackground,
                disabledBackgroundColor = InteractiveButtonDisabledBackground,
            ),
        iconColor = Color.Black,
    )
}

@Composable
fun PuzzleButton(
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    // Passes no iconColor, so the tint falls back to Color.Unspecified and the drawable keeps its
    // own colors, unlike the black tint of the other wrappers.
    IconButton(
        onClick = onClick,
        enabled = enabled,
        iconRes = R.drawable.ic_puzzle_outline,
        colors =
            ButtonDefaults.buttonColors(
                backgroundColor = InteractiveButtonBackground,
                disabledBackgroundColor = InteractiveButtonDisabledBackground,
            ),
    )
}

/**
 * Generic icon button component
 */
@Composable
fun IconButton(
    modifier: Modifier = Modifier,
    size: Dp? = null,
    onClick: () -> Unit,
    enabled: Boolean = true,
    colors: ButtonColors,
    iconColor: Color? = null,
    iconRes: Int,
    testTag: String = "",
) {
    // The caller's modifier goes on the outer Box for placement, while the size and test tag go on
    // the inner Button.
    Box(modifier = modifier) {
        // Zero content padding and no elevation let the icon fill the small circle without inset
        // or shadow.
        Button(
            onClick = onClick,
            // Falls back to 43.dp when no size is given
            modifier = Modifier.size(size ?: 43.dp).testTag(testTag),
            enabled = enabled,
            colors = colors,
            contentPadding = PaddingValues(0.dp),
            shape = CircleShape,
            elevation = null,
        ) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                tint = iconColor ?: Color.Unspecified,
            )
        }
    }
}

/**
 * Close button component
 */
@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    size: Dp? = null,
    enabled: Boolean = true,
) {
    // Forwards the caller's size unchanged, so passing null gives the 43.dp fallback.
    IconButton(
        onClick = onClick,
        iconRes = R.drawable.ic_interactives_close,
        modifier = modifier,
        size = size,
        enabled = enabled,
        colors =
            ButtonDefaults.buttonColors(
                backgroundColor = InteractiveButtonBackground,
                disabledBackgroundColor = InteractiveButtonDisabledBackground,
            ),
        iconColor = Color.Black,
    )
}

/**
 * Close button component with the onboarding close icon
 */
@Composable
fun OnboardingCloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    size: Dp? = null,
    enabled: Boolean = true,
) {
    // Same as CloseButton except for the icon drawable.
    IconButton(
        onClick = onClick,
        iconRes = R.drawable.ic_onboarding_close,
        modifier = modifier,
        size = size,
        enabled = enabled,
        colors =
            ButtonDefaults.buttonColors(
                backgroundColor = InteractiveButtonBackground,
                disabledBackgroundColor = InteractiveButtonDisabledBackground,
            ),
        iconColor = Color.Black,
    )
}
