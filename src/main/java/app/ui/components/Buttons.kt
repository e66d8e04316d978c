/*
 * Defines the app's buttons for the dark background. One private StyledButton draws a rounded
 * Material 3 button, and its fill, text colour and border come from the ButtonStyle through three
 * lookup functions. The public button functions are thin wrappers that fix some of StyledButton's
 * arguments. Disabled colours are derived from the enabled ones by lowering alpha. The file also
 * holds the 57 dp back and action-bar arrow boxes and the accent-coloured loading spinner.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalromex.sleepstories.R
import theme.AppColors
import theme.latoFamily

/**
 * With 28 dp corners and a 52 dp minimum height, the ends are fully rounded, giving a pill shape.
 */
private val ButtonShape = RoundedCornerShape(28.dp)

private val DefaultContentPadding = PaddingValues(horizontal = 24.dp, vertical = 14.dp)

/** Background, text and border colours of each button style on the dark background. */
private fun containerColor(style: ButtonStyle): Color = when (style) {
    ButtonStyle.PRIMARY -> AppColors.accent
    ButtonStyle.PRIMARY_WHITE -> Color.White
    // The outlined and text styles have no fill, so their disabled background stays transparent
    // too.
    ButtonStyle.SECONDARY, ButtonStyle.SECONDARY_WHITE, ButtonStyle.TEXT -> Color.Transparent
}

private fun contentColor(style: ButtonStyle): Color = when (style) {
    ButtonStyle.PRIMARY, ButtonStyle.PRIMARY_WHITE -> AppColors.textDark
    // SECONDARY and TEXT share the theme's primary text colour, while SECONDARY_WHITE pairs white
    // text with its white border.
    ButtonStyle.SECONDARY, ButtonStyle.TEXT -> AppColors.textPrimary
    ButtonStyle.SECONDARY_WHITE -> Color.White
}

private fun border(style: ButtonStyle): BorderStroke? = when (style) {
    ButtonStyle.SECONDARY -> BorderStroke(2.dp, AppColors.textPrimary)
    ButtonStyle.SECONDARY_WHITE -> BorderStroke(2.dp, Color.White)
    // Only the two SECONDARY styles are outlined; a null border means Button draws none.
    ButtonStyle.PRIMARY, ButtonStyle.PRIMARY_WHITE, ButtonStyle.TEXT -> null
}

/**
 * The app's text button in the given style. While [loading], a spinner takes the place of the
 * text. [iconRes] draws an icon before the text, [showArrowOnRight] an arrow after it.
 */
@Composable
internal fun StyledButton(
    modifier: Modifier,
    style: ButtonStyle,
    enabled: Boolean,
    text: String,
    onClick: () -> Unit,
    testTag: String,
    loading: Boolean = false,
    iconRes: Int? = null,
    showArrowOnRight: Boolean = false,
    contentPadding: PaddingValues? = null,
) {
    // Disabled colours keep the hue and change only the opacity. The PRIMARY accent at alpha 1
    // becomes 0.4, and transparent fills stay at 0 because 0 × 0.4 is 0. Content alpha is set to
    // 0.4 outright rather than scaled.
    Button(
        onClick = onClick,
        modifier = modifier.testTag(testTag).defaultMinSize(minHeight = 52.dp),
        enabled = enabled,
        shape = ButtonShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor(style),
            contentColor = contentColor(style),
            disabledContainerColor = containerColor(style).copy(alpha = containerColor(style).alpha * 0.4f),
            disabledContentColor = contentColor(style).copy(alpha = 0.4f),
        ),
        border = border(style),
        contentPadding = contentPadding ?: DefaultContentPadding,
    ) {
        // While loading, the spinner replaces the whole label row, so the icon, text and arrow all
        // disappear. The button still responds to taps unless enabled is false.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = contentColor(style),
                strokeWidth = 2.dp,
            )
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The 8 dp gap is added only when there is an icon, so text-only buttons have no
                // leading space inside the padding.
                if (iconRes != null) {
                    Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(20.dp))
                    Spacer(Modifier.width(8.dp))
                }
                Text(
                    text = text,
                    fontFamily = latoFamily,
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                )
                // The arrow is the auto-mirrored icon, so it points the other way in right-to-left
                // layouts.
                if (showArrowOnRight) {
                    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
                }
            }
        }
    }
}

/**
 * The plainest entry point: PRIMARY by default, with no loading, icon or arrow, and the default
 * padding.
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    style: ButtonStyle = ButtonStyle.PRIMARY,
    enabled: Boolean = true,
    text: String,
    onClick: () -> Unit,
    testTag: String = "",
) {
    StyledButton(modifier, style, enabled, text, onClick, testTag)
}

/**
 * Like AppButton, but the style must be given, and it adds an optional trailing arrow and custom
 * padding; loading and icon stay off.
 */
@Composable
fun ContainedButton(
    modifier: Modifier = Modifier,
    style: ButtonStyle,
    enabled: Boolean = true,
    text: String,
    onClick: () -> Unit,
    testTag: String = "",
    showArrowOnRight: Boolean = false,
    contentPadding: PaddingValues? = null,
) {
    StyledButton(
        modifier = modifier,
        style = style,
        enabled = enabled,
        text = text,
        onClick = onClick,
        testTag = testTag,
        showArrowOnRight = showArrowOnRight,
        contentPadding = contentPadding,
    )
}

/** The back arrow at the start of a screen's title bar. */
@Composable
fun ContainedButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // This overload is unrelated to the styled ContainedButton above. Kotlin tells the two apart
    // by their parameters, and this one only draws the back arrow.
    BackButton(modifier, onClick)
}

/** The back arrow at the start of a screen's title bar. */
@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The whole 57 dp box is the click area, not just the arrow image. The tag "backButton" lets
    // UI tests find it.
    Box(
        modifier = modifier.testTag("backButton").size(57.dp).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_back_arrow_v4),
            contentDescription = "Back",
        )
    }
}

/** The round arrow button of an action bar. */
@Composable
fun ButtonContainer(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The same 57 dp clickable area as BackButton, but with a different drawable and no test tag.
    Row(
        modifier = modifier.size(57.dp).clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_arrow_left_button),
            contentDescription = "Back",
        )
    }
}

@Composable
fun ButtonByType(
    modifier: Modifier = Modifier,
    type: ButtonStyle,
    text: String,
    onClick: () -> Unit,
    tag: String,
) {
    // Always enabled, so callers cannot disable this variant.
    StyledButton(modifier, type, true, text, onClick, tag)
}

@Composable
fun ButtonByTypeWithDefaults(
    modifier: Modifier = Modifier,
    style: ButtonStyle,
    text: String,
    onClick: () -> Unit,
    testTag: String,
    isActive: Boolean = true,
) {
    // isActive maps straight to enabled, so false gives the 0.4-alpha disabled look and ignores
    // taps.
    StyledButton(modifier, style, isActive, text, onClick, testTag)
}

@Composable
fun FilledButton(
    modifier: Modifier = Modifier,
    style: ButtonStyle,
    text: String,
    onClick: () -> Unit,
    testTag: String = "",
    loading: Boolean = false,
) {
    // Always enabled. This is the only wrapper here that passes loading, so callers reach the
    // spinner case through it.
    StyledButton(modifier, style, true, text, onClick, testTag, loading = loading)
}

/** A button at the bottom of a form: [text] in [buttonstyle], [onclick] on tap. */
@Composable
fun BottomActionButton(
    modifier: Modifier = Modifier,
    onclick: () -> Unit,
    buttonstyle: ButtonStyle,
    enabled: Boolean = true,
    text: String,
    testTag: String = "",
) {
    StyledButton(modifier, buttonstyle, enabled, text, onclick, testTag)
}

/** A spinner in the accent colour, shown while a screen loads. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    // Fixed at 40 dp, twice the 20 dp spinner used inside loading buttons.
    CircularProgressIndicator(modifier = modifier.size(40.dp), color = AppColors.accent)
}

/** A button in the PRIMARY style. */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    text: String,
    testTag: String = "",
) {
    StyledButton(modifier, ButtonStyle.PRIMARY, enabled, text, onClick, testTag)
}
