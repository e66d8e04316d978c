/*
 * Builds a subscribe screen in Compose. SubscribeScreen picks one of two FreeTrialSettings size
 * sets through responsiveValue and hands it, the button texts and both callbacks to
 * BackgroundContent inside Providerss. AvatarHeader and DiningCard read their heights, paddings
 * and text styles from a FreeTrialSettings, so both sets must fill the same constructor positions
 * with matching kinds of values. ScreenScaffold draws the round badge that DiningCard puts at the
 * start of each row.
 */
package app.subscription.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.jalromex.sleepstories.R
import app.ui.compose.Providerss
import app.onboarding.placeholderPainter
import ui.components.isCompactWidth
import ui.components.responsiveValue

/**
 * Draws a filled circle behind the caller's content, centred through the Box scope. Compact width
 * gives 60.dp and any other width 52.dp.
 */
@Composable
fun ScreenScaffold(modifier: Modifier, content: @Composable BoxScope.() -> Unit) {
    Box(
        modifier = modifier
            .size(if (isCompactWidth()) 60.dp else 52.dp)
            .background(Color(0xFF00C8B1), CircleShape),
        contentAlignment = Alignment.Center,
        content = content
    )
}

@Composable
fun SubscribeScreen(buttonText: String, subtitle: String?, enabled: Boolean, onBackClicked: () -> Unit, onSubscribeClicked: () -> Unit) {
    // Despite its name, this holds the current Context, which is passed on as the context
    // argument.
    val navigator = LocalContext.current

    // Both sets are rebuilt on every recomposition because they read MaterialTheme typography,
    // which can only be read inside a composable. The arguments are positional, so their order
    // must follow the FreeTrialSettings constructor.
    val settings = FreeTrialSettings(
        180.dp,
        MaterialTheme.typography.headlineMedium,
        16.dp,
        16.dp,
        MaterialTheme.typography.titleMedium,
        MaterialTheme.typography.labelLarge,
        24.dp,
        0.dp,
        20.dp,
        55.dp,
        300.dp,
        32.dp,
        360.dp,
        52.dp,
        18.dp,
        24.dp,
        12.dp,
    )

    val settingsmobile = FreeTrialSettings(
        268.dp,
        MaterialTheme.typography.titleLarge,
        32.dp,
        48.dp,
        MaterialTheme.typography.labelMedium,
        MaterialTheme.typography.labelSmall,
        32.dp,
        60.dp,
        85.dp,
        55.dp,
        480.dp,
        44.dp,
        370.dp,
        60.dp,
        22.dp,
        20.dp,
        14.dp,
    )
    // responsiveValue decides which of the two sets applies, and only the chosen one reaches the
    // content below.
    val currentSettings = responsiveValue(settings, settingsmobile)
    Providerss {
        // The back callback travels under the navHostController parameter, and a null subtitle is
        // passed on as exceptFreeTrialText unchanged.
        BackgroundContent(
            enabled = enabled,
            context = navigator,
            onClick = onSubscribeClicked,
            settingsWithIcon = currentSettings,
            freeTrialText = buttonText,
            exceptFreeTrialText = subtitle,
            navHostController = onBackClicked
        )
    }
}

@Composable
fun AvatarHeader(settings: FreeTrialSettings, avatarUrl: String?, context: Context) {
    val headerHeight = settings.headerHeight
    val avatarSize = settings.iconSize
    // The header has a fixed height taken from settings. Its children are layered, and zIndex
    // rather than declaration order decides which of them draws on top.
    Box(modifier = Modifier.fillMaxWidth().height(headerHeight)) {
        Image(
            painter = painterResource(2131231100),
            contentDescription = "moshling",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Gradient strip along the bottom edge of the header
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(HeaderGradient)
                .fillMaxWidth()
                .height(72.dp)
        )
        // The avatar loads asynchronously from avatarUrl and shows the placeholder drawable until
        // the request completes. At zIndex 2 it draws above its shadow.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(avatarUrl)
                .allowHardware(true)
                .crossfade(true)
                .build(),
            contentDescription = "sleepy paws",
            modifier = Modifier
                .size(avatarSize)
                .align(Alignment.BottomCenter)
                .zIndex(2f),
            placeholder = placeholderPainter(R.drawable.avatar_chop_chop),
            contentScale = ContentScale.FillWidth
        )
        // The shadow has the avatar's size and bottom alignment but is shifted 10.dp down and
        // drawn at zIndex 1, so it shows beneath the avatar. The gradient strip, at the default
        // zIndex, stays below both.
        Image(
            painter = painterResource(R.drawable.avatar_shadow),
            contentDescription = "moshling",
            modifier = Modifier
                .offset(y = 10.dp)
                .size(avatarSize)
                .zIndex(1f)
                .align(Alignment.BottomCenter),
            alignment = Alignment.BottomCenter,
            contentScale = ContentScale.FillWidth
        )
    }
}

@Composable
fun DiningCard(topPadding: Dp, settings: FreeTrialSettings, data: Int, title: String, description: String) {
    val textColor = Color(0xFF010B3B)

    Row(modifier = Modifier.padding(top = topPadding)) {
        // The badge shows data as plain text, for example 3 becomes "3".
        ScreenScaffold(modifier = Modifier) {
            Text(text = data.toString())
        }
        // The title and description are inset from the badge by the padding values in settings.
        Column(
            modifier = Modifier.padding(start = settings.rowStartPadding, top = settings.rowTopPadding)
        ) {
            Text(text = title, color = textColor, style = settings.rowTitleStyle)
            Text(
                text = description,
                color = textColor,
                style = settings.rowTextStyle
            )
        }
    }
}
