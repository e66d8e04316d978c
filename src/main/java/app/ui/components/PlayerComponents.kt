/*
 * Reusable Compose buttons, chips and a playback control for the player screens. They take their
 * colors from CacheSourceEmitter, ButtonPalette and a few file-level shapes. Most of them
 * delegate: TaggedTextButton goes through IconButton, SubtitledButton through ActionButtonContent,
 * and SearchActionButton through ChipButton. Callers pass an explicit modifier and an onClick, and
 * many also pass a testTag so UI tests can find the node. None of these functions holds state.
 * Loading, progress and enabled flags come in as parameters on every recomposition.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalromex.sleepstories.R
import theme.AppFontFamily
import app.ui.compose.AppTypography
import app.ui.ButtonTheme
import app.ui.CacheSourceEmitter
import drawing.ProgressCanvas
import palette.ButtonPalette

/**
 * Despite its name, this is a shape, not a Modifier. ActionRow uses it as its button shape, so
 * that button's ends are fully rounded.
 */
val emptyModifier = CircleShape

/**
 * Also a shape rather than a Modifier. CaptionColumn clips to it, giving 13.5dp corners on a
 * 27dp-high box, which is half the height.
 */
val gapModifier = RoundedCornerShape(13.5.dp)

private val translucentIndigo = Color(0x993B338A)

private val faintWhite = Color(0x33FFFFFF)

private val skyBlue = Color(0xFF00BAFD)

@Composable
@JvmName("ChipButton")
fun ChipButton(
    modifier: Modifier,
    onClick: () -> Unit,
    text: String,
    textColor: Color,
    borderColor: Color,
    testTag: String,
) {
    // The button is always enabled. Container and content colors are transparent, so only the
    // border and the label show. The label stays visible because ChipButtonLabel passes textColor
    // to Text explicitly instead of inheriting the content color.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.height(44.dp).testTag(testTag),
        enabled = true,
        shape = CircleShape,
        colors = ButtonDefaults.outlinedButtonColors().copy(
            containerColor = Color.Transparent,
            contentColor = Color.Transparent,
            disabledContainerColor = Color.Unspecified,
            disabledContentColor = Color.Unspecified,
        ),
        border = BorderStroke(1.dp, SolidColor(borderColor)),
        contentPadding = PaddingValues(
            start = ButtonDefaults.ContentPadding.calculateStartPadding(
                LayoutDirection.Ltr,
            ),
            top = 0.dp,
            end = ButtonDefaults.ContentPadding.calculateEndPadding(
                LayoutDirection.Ltr,
            ),
            bottom = 0.dp,
        ),
    ) { ChipButtonLabel(text = text, textColor = textColor) }
}

/**
 * A text-only button with the app's chip colors. It leaves out the icon parameters, so IconButton
 * draws no Icon.
 */
@Composable
fun TaggedTextButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    text: String,
    testTag: String,
) {
    IconButton(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        text = text,
        textColor = CacheSourceEmitter.accent,
        colors = ButtonDefaults.buttonColors(
            containerColor = CacheSourceEmitter.chipContainer,
            disabledContainerColor = CacheSourceEmitter.chipDisabledContainer,
        ),
        testTag = testTag,
    )
}

/**
 * A fixed 160x38dp pill with the add-to-playlist icon at the start and the caller's text at the
 * end. The test tag is always "searchForTracks", whatever the caller does.
 */
@Composable
fun AddToPlaylistRow(
    modifier: Modifier,
    onClick: () -> Unit,
    text: String,
) {
    // The order of modifiers matters here. clip comes before background and clickable, so both the
    // fill and the ripple are rounded. padding comes after clickable, so the whole pill, including
    // its inner margin, takes touches.
    Box(
        contentAlignment = Alignment.Center,
        modifier =
        modifier
            .testTag("searchForTracks")
            .height(38.dp)
            .width(160.dp)
            .clip(RoundedCornerShape(21.dp))
            .background(CacheSourceEmitter.rowBackground)
            .clickable(onClick = onClick)
            .padding(start = 8.dp, end = 8.dp),
    ) {
        // The icon and the text share a Box and are pinned to opposite ends. A long text can run
        // under the 27dp icon, because nothing reserves space between them.
        Image(
            painter = painterResource(R.drawable.ic_add_to_playlist_new),
            contentDescription = "icon",
            modifier = Modifier.size(27.dp).align(Alignment.CenterStart),
        )

        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 8.dp, bottom = 2.dp),
            color = Color.White,
            textAlign = TextAlign.End,
            style = AppTypography.labelStyle,
        )
    }
}

/**
 * A small caption pill. It is 27dp high and at least 56dp wide, and grows wider with its text.
 */
@Composable
fun CaptionColumn(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
    text: String,
) {
    // When enabled is false, only clicks are turned off. The background and text colors stay the
    // same, so the pill looks identical either way.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .height(27.dp)
            .widthIn(min = 56.dp)
            .clip(gapModifier)
            .background(CacheSourceEmitter.captionBackground)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(bottom = 2.dp),
    ) {
        Text(
            text = text,
            color = CacheSourceEmitter.captionText,
            style = AppTypography.captionStyle,
        )
    }
}

/**
 * The enabled parameter is not forwarded. While loading, the wrapped onClick swallows taps instead
 * of disabling the button, so the button keeps its enabled look during loading.
 */
@Composable
fun SubtitledButton(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
    isLoading: Boolean,
    text: String,
) {
    ActionButtonContent(
        modifier = modifier,
        onClick = { if (!isLoading) onClick() },
        isLoading = isLoading,
        text = text,
        textColor = CacheSourceEmitter.accent,
        colors = ButtonDefaults.buttonColors(
            containerColor = CacheSourceEmitter.chipContainer,
            disabledContainerColor = CacheSourceEmitter.chipDisabledContainer,
        ),
    )
}

/**
 * The Button is always enabled, and its test tag is always "IAP Button". While isLoading is true,
 * GlobalLoader replaces the text, and the button keeps its height because that comes from the
 * modifier.
 */
@Composable
@JvmName("ActionButtonContent")
fun ActionButtonContent(
    modifier: Modifier,
    onClick: () -> Unit,
    isLoading: Boolean,
    text: String,
    textColor: Color,
    colors: ButtonColors,
    height: Dp = 44.dp,
) {
    ButtonTheme {
        Button(
            onClick = onClick,
            modifier = modifier.height(height).testTag("IAP Button"),
            enabled = true,
            colors = colors,
            contentPadding = ButtonDefaults.ContentPadding,
        ) {
            if (isLoading) {
                GlobalLoader()
            } else {
                Text(text = text, color = textColor)
            }
        }
    }
}

/**
 * A round play/pause control. PAUSED shows a play icon. PLAYING shows a pause icon inside a
 * progress ring. LOADING shows only the global loader. The whole box is clickable in every state,
 * including LOADING.
 */
@Composable
@JvmName("PlaybackControl")
fun PlaybackControl(
    modifier: Modifier,
    state: PlaybackState,
    progress: Float,
    ringBackgroundColor: Color = Color.White,
    ringColor: Color,
    strokeWidth: Dp = 5.dp,
    size: Dp = 72.dp,
    onClick: () -> Unit,
) {
    // The icon sits inside the progress ring
    val iconSize = size - strokeWidth * 2
    // The stroke width is converted from dp to pixels with the current density, because drawArc
    // works in pixels.
    val stroke = Stroke(
        width = with(LocalDensity.current) { strokeWidth.toPx() },
        cap = StrokeCap.Butt,
    )

    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .size(size)
            .clickable { onClick() },
    ) {
        when (state) {
            PlaybackState.PAUSED -> {
                // No ring is drawn while paused, so progress is ignored in this state.
                Image(
                    painter = painterResource(R.drawable.ic_seek_bar_play),
                    contentDescription = "Play",
                    modifier = Modifier.size(iconSize),
                )
            }

            PlaybackState.PLAYING -> {
                // The arc starts at -90 degrees, which is 12 o'clock, and sweeps clockwise by 360
                // times progress. For example, progress 0.25 sweeps 90 degrees to 3 o'clock.
                // progressSemantics reports the same value to accessibility services, so progress
                // is expected to be between 0 and 1. The canvas is 1dp smaller than the box, 71dp
                // at the default size.
                ProgressCanvas(
                    modifier = Modifier
                        .progressSemantics(progress)
                        .size(size - 1.dp),
                    onDraw = {
                        drawArc(
                            color = ringColor,
                            startAngle = -90f,
                            sweepAngle = 360f * progress,
                            useCenter = false,
                            style = stroke,
                        )
                    },
                )
                // With the default values, the icon is 72 - 2*5 = 62dp, so it fits inside the
                // ring's stroke.
                Image(
                    painter = painterResource(R.drawable.ic_seek_bar_pause),
                    contentDescription = "Pause",
                    modifier = Modifier.size(iconSize),
                )
            }

            PlaybackState.LOADING -> {
                GlobalLoader()
            }
        }
    }
}

/**
 * A general filled button with an optional leading icon. When icon is null, only the text is
 * shown.
 */
@Composable
@JvmName("IconButton")
fun IconButton(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    text: String,
    textColor: Color,
    colors: ButtonColors,
    testTag: String,
    height: Dp = 44.dp,
    textStyle: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppFontFamily,
    ),
    icon: Painter? = null,
    iconTint: Color? = null,
) {
    ButtonTheme {
        Button(
            onClick = onClick,
            modifier = modifier.height(height).testTag(testTag),
            enabled = enabled,
            colors = colors,
        ) {
            if (icon != null) {
                // A null iconTint becomes Color.Unspecified, so the painter is drawn in its own
                // colors instead of being tinted. contentDescription is null because the text next
                // to the icon already labels the button.
                Icon(
                    painter = icon,
                    contentDescription = null,
                    tint = iconTint ?: Color.Unspecified,
                )
            }
            Text(text = text, color = textColor, style = textStyle)
        }
    }
}

/**
 * A 54dp full-width-style action button with pill ends and the accent color. When disabled, it
 * switches to ButtonPalette's disabled container. The vertical padding is zeroed, so the label is
 * centered within the fixed height.
 */
@Composable
fun ActionRow(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
    text: String,
    testTag: String,
) {
    Button(
        onClick = onClick,
        modifier =
        modifier
            .height(54.dp)
            .testTag(testTag),
        enabled = enabled,
        shape = emptyModifier,
        colors = ButtonDefaults.buttonColors(
            containerColor = CacheSourceEmitter.accent,
            disabledContainerColor = ButtonPalette.disabledContainer,
        ),
        contentPadding = PaddingValues(
            start = ButtonDefaults.ContentPadding.calculateStartPadding(
                LayoutDirection.Ltr,
            ),
            top = 0.dp,
            end = ButtonDefaults.ContentPadding.calculateEndPadding(
                LayoutDirection.Ltr,
            ),
            bottom = 0.dp,
        ),
    ) { Text(text = text) }
}

/**
 * ChipButton is always enabled. Here, enabled only decides whether taps reach onClick, so a
 * disabled SearchActionButton looks the same as an enabled one but ignores taps.
 */
@Composable
fun SearchActionButton(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
    text: String,
    testTag: String,
) {
    ChipButton(
        modifier = modifier,
        onClick = { if (enabled) onClick() },
        text = text,
        textColor = CacheSourceEmitter.accent,
        borderColor = Color.White,
        testTag = testTag,
    )
}

@Composable
private fun ChipButtonLabel(text: String, textColor: Color) {
    Text(text = text, color = textColor, style = AppTypography.captionStyle)
}
