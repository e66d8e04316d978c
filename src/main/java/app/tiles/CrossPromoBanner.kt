/*
 * Shows a promotional banner whose parts appear one after another and which shrinks away when
 * closed. PromoBanner skips everything while the hidden flag is set, otherwise lifts the content
 * above the bottom system bar and hosts PromoBannerContent. In the content, the action icon slides
 * and fades in, then calls onIconShown, which pops the label in. The close button fades and slides
 * in 800 ms after the label. Tapping close scales the whole container to zero. When the shown flag
 * is already true, every state starts at its final value, so the entrance animations are skipped.
 */
package app.tiles

import b2.a
import b2.b
import w.d

import adaptive.windowSizeValue
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import b2.c1_2
import b2.d
import app.ui.w6_2
import com.jalromex.sleepstories.R
import d6.b_2
import layout.h3_2
import painter.x_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import modifiers.offsetShadow
import theme.AppColors
import w.c0_2

@Composable
public fun PromoBanner(
    modifier: Modifier, expanded: Boolean, iconUrl: String, text: String, onTap: () -> Unit,
) {
    val isHidden by b_2.c(GoalsUiState.promoBannerHidden)
    // Returning before any layout means a hidden banner takes no space at all.
    if (isHidden) return

    // Keep the banner above the system bars
    val systemBars = WindowInsets.systemBars
    val density = LocalDensity.current
    // The bottom inset is read in pixels and turned into dp. With a 24dp bar the offset is 104dp,
    // or 168dp when expanded; the negative y moves the box up by that much.
    val bottomOffset = with(density) { systemBars.getBottom(density).toDp() } + 80.dp

    Box(
        modifier = modifier.offset(
            y = -(if (expanded) bottomOffset + 64.dp else bottomOffset)
        )
    ) {
        // onClose is empty here, so closing only scales the content to zero and the box stays in
        // composition.
        PromoBannerContent(
            iconUrl = iconUrl,
            text = text,
            onTap = onTap,
            onClose = {}
        )
    }
}

@Composable
public fun PromoBannerContent(
    iconUrl: String, text: String, onTap: () -> Unit, onClose: () -> Unit,
) {
    // SMALL is passed for the first two slots and LARGE for the third.
    val settings = windowSizeValue(
        PromoBannerSettings.SMALL, PromoBannerSettings.SMALL, PromoBannerSettings.LARGE
    )

    val alreadyShown = b_2.c(GoalsUiState.promoBannerShown)
    // Both flags are seeded from the shown flag only on first composition, because remember has no
    // key; later changes to that flag do not reset them.
    val isLabelVisible = remember { mutableStateOf(alreadyShown.value) }
    val isCloseVisible = remember { mutableStateOf(alreadyShown.value) }
    val isClosed = remember { mutableStateOf(false) }

    // Container shrink animation once the banner is closed
    val contentScale by animateFloatAsState(
        targetValue = if (isClosed.value) 0f else 1f,
        animationSpec = tween(
            durationMillis = 300, easing = c0_2.a
        ),
        label = "contentScale",
        finishedListener = {
            if (isClosed.value) {
                // The finished listener also runs after other settles, so the isClosed check makes
                // onClose fire only after the 300 ms shrink to zero.
                onClose()
            }
        },
    )

    // Only sets the flag; the caller's onClose is deferred until the shrink animation ends.
    val closeBanner: () -> Unit = { isClosed.value = true }

    // The close button appears a moment after the label
    LaunchedEffect(isLabelVisible.value) {
        if (isLabelVisible.value) {
            // Because the effect is keyed on the label flag, it restarts whenever that flag
            // changes, and the button appears only when the label turns visible.
            delay(800L)
            isCloseVisible.value = true
        }
    }

    // Label pop-in animation
    val labelScale by animateFloatAsState(
        targetValue = if (isLabelVisible.value) 1f else 0f,
        animationSpec = spring(
            dampingRatio = 0.5f, stiffness = 400f
        ),
        label = "labelScale"
    )

    val closeButtonAlpha by animateFloatAsState(
        targetValue = if (isCloseVisible.value) 1f else 0f,
        animationSpec = tween(
            durationMillis = 400, easing = c0_2.a
        ),
        label = "closeButtonAlpha"
    )

    // The value is in dp: the button rises 30dp over 800 ms while its fade finishes within the
    // first 400 ms.
    val closeButtonOffsetY by animateFloatAsState(
        targetValue = if (isCloseVisible.value) 0f else 30f,
        animationSpec = tween(
            durationMillis = 800, easing = c0_2.a
        ),
        label = "closeButtonOffsetY"
    )

    Box(
        modifier = h3_2.u(Modifier, 3).graphicsLayer {
            scaleX = contentScale
            scaleY = contentScale
        }
    ) {
        // onIconShown is the only place that sets the label visible, so the label, and after it
        // the close button, wait for the icon.
        PromoActionButton(
            iconUrl = iconUrl,
            modifier = h3_2.k(
                Modifier.align(Alignment.Center)
                    .padding(top = settings.worldPaddingTop.dp, bottom = settings.worldPaddingBottom.dp),
                settings.worldIconSize
            ),
            onTap = onTap,
            onIconShown = { isLabelVisible.value = true },
            alreadyShown = alreadyShown.value
        )

        // Close button
        CloseButton(
            modifier = Modifier.align(Alignment.TopCenter)
                .offset { IntOffset(0, closeButtonOffsetY.dp.roundToPx()) }
                .graphicsLayer { alpha = closeButtonAlpha },
            settings = settings,
            onClick = closeBanner
        )

        // Declared last, so it draws above the icon and the close button.
        PromoLabel(
            modifier = Modifier.align(Alignment.BottomCenter).graphicsLayer {
                scaleX = labelScale
                scaleY = labelScale
            },
            settings = settings,
            text = text
        )
    }
}

@Composable
fun CloseButton(
    modifier: Modifier,
    settings: PromoBannerSettings,
    onClick: () -> Unit, // Callback for handling close action
) {
    // Sits on the icon's corner, half an icon width to the right
    Box(
        modifier = h3_2.k(modifier.offset(x = (settings.worldIconSize / 2).dp), settings.closeButtonSize)
            .clip(CircleShape)
            .background(c1_2(c1_2.d))
            .clickable(onClick = onClick)
    ) {
        Image(
            painter = painterResource(R.drawable.ic_promo_close),
            contentDescription = null,
            modifier = h3_2.k(Modifier.align(Alignment.Center), settings.closeButtonIconSize)
        )
    }
}

@Composable
fun PromoLabel(
    modifier: Modifier,
    settings: PromoBannerSettings,
    text: String,
) {
    Box(
        modifier = h3_2.u(modifier, 3),
    ) {
        // Rounded label with a hard shadow behind it
        Box(
            modifier = Modifier
                .offsetShadow(RoundedCornerShape(60.dp), AppColors.LabelOutline, 0, 2.dp, 2.dp)
                .clip(RoundedCornerShape(60.dp))
                .background(c1_2(c1_2.d))
        ) {
            w6_2.b(
                text,
                Modifier.padding(
                    horizontal = settings.textHorizontalPadding.dp,
                    vertical = settings.textVerticalPadding.dp
                )
            )
        }
    }
}

@Composable
fun PromoActionButton(
    iconUrl: String,
    modifier: Modifier,
    onTap: () -> Unit,
    onIconShown: () -> Unit,
    alreadyShown: Boolean,
) {
    val isLoaded = remember { mutableStateOf(false) }
    val isShown = remember { mutableStateOf(alreadyShown) }

    // Animation values
    val offsetY = remember { Animatable(if (alreadyShown) 0f else 70f) }
    val alpha = remember { Animatable(if (alreadyShown) 1f else 0f) }
    val scale = remember { Animatable(1f) }

    // Slide and fade the icon in once its image has loaded
    LaunchedEffect(isLoaded.value) {
        // The fade runs in a child coroutine, so it plays alongside the slide; animateTo suspends,
        // so isShown and onIconShown change only after the slide reaches 0. The isShown check
        // stops a second run.
        if (isLoaded.value && !isShown.value) {
            launch { alpha.animateTo(1f) }
            offsetY.animateTo(0f)
            isShown.value = true
            onIconShown()
        }
    }

    // Short bounce once the icon is on screen
    LaunchedEffect(isShown.value) {
        // Requires isLoaded, so the already-shown path, which never sets it, gets no bounce; the
        // two animateTo calls run in sequence, 1 to 1.1 and back.
        if (isShown.value && isLoaded.value) {
            scale.animateTo(1.1f)
            scale.animateTo(1f)
        }
    }

    x_2.a(
        iconUrl,
        null,
        modifier
            .offset { IntOffset(0, offsetY.value.dp.roundToPx()) }
            .graphicsLayer {
                this.alpha = alpha.value
                scaleX = scale.value
                scaleY = scale.value
            }
            .clickable(onClick = onTap),
        null,
        {
            // The already-shown path reports at once and leaves isLoaded false, so neither the
            // entrance nor the bounce runs; each call of this lambda reports again.
            if (alreadyShown) {
                onIconShown()
            } else {
                isLoaded.value = true
            }
        },
        null
    )
}
