/*
 * Builds the app's tile cards in Compose: a square remote image with optional overlays in its four
 * corners and center, and a footer below it. Story, playlist, interactive and trending tiles each
 * map their model fields onto tileContent's slot lambdas, and tileContent places those slots over
 * the image. Small corner controls come from actionButton; favoriteButton, lockedTile and
 * addButton wrap it with different icons. captionText and headerText style the text shown in the
 * overlays. Each tile hands its tap callbacks either to tileContent's clickable column or to a
 * corner button, which handles its own taps.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.ui.modifier.tapClickable
import app.ui.shadow.ShadowSpec
import app.ui.shadow.softShadow
import app.ui.theme.SlSleepieTheme
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Precision
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.Interactive
import com.jalromex.sleepstories.domain.Label
import com.jalromex.sleepstories.domain.playlists.Playlist

/**
 * Square tile dimensions of 160 by 160 dp.
 */
val tileSize = DpSize(160.dp, 160.dp)

@Composable
@JvmName("characterTile")
fun characterTile(
    color: Color,
    url: String,
    width: Dp,
    height: Dp,
    onTileTap: () -> Unit
) {
    // The outer box is a square whose side is width, and tapping anywhere on it calls onTileTap.
    Box(modifier = Modifier.size(width).clickable(onClick = onTileTap)) {
        // The coloured rounded backdrop is inset by the height argument on every side. The image
        // below fills the whole box and is drawn over the backdrop.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(height)
                .background(
                    color = color,
                    shape = RoundedCornerShape(18.dp)
                )
        )
        // Inside scaling only shrinks the image to fit and never enlarges it; the crossfade
        // animates the image in once it has loaded.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(url)
                .crossfade(true)
                .build(),
            contentDescription = "Character icon",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Inside,
        )
    }
}

@Composable
fun favoriteButton(modifier: Modifier = Modifier, isFavorite: Boolean, onTileTap: () -> Unit) {
    // Only the icon changes between the two states; both call the same onTileTap.
    if (isFavorite) {
        actionButton(iconRes = R.drawable.ic_favorite_full, onTileTap = onTileTap)
    } else {
        actionButton(iconRes = R.drawable.ic_favourite_empty, onTileTap = onTileTap)
    }
}

@Composable
fun labelledTile(
    modifier: Modifier = Modifier,
    title: String?,
    subtitle: String?,
    caption: String? = null,
    label: Label?,
    onTileTap: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Wraps TileContent in SlSleepieTheme and forwards every argument, passing onTileTap as
    // onClick.
    SlSleepieTheme {
        TileContent(
            modifier = modifier,
            label = label,
            title = title,
            content = content,
            subtitle = subtitle,
            caption = caption,
            onClick = onTileTap,
        )
    }
}

@Composable
@JvmName("interactiveTile")
fun interactiveTile(interactive: Interactive, width: Dp?, onTileTap: () -> Unit) {
    // The title goes top-left and again in the footer. The lock icon appears top-right only for
    // locked items, and the type label sits in a dark header strip bottom-right.
    tileContent(
        width = width,
        url = interactive.tileUrl,
        onTileTap = onTileTap,
        topStart = { captionText(text = interactive.title, style = LocalTextStyle.current) },
        topEnd = { if (interactive.isLocked) lockedTile() },
        bottomEnd = { headerText(text = interactive.typeLabel) },
        footer = { Text(text = interactive.title) },
    )
}

@Composable
fun lockedTile(modifier: Modifier = Modifier) {
    // Passes a null callback, so tapping the lock does nothing.
    actionButton(R.drawable.ic_lock_v4, null)
}

@Composable
@JvmName("playlistTile")
fun playlistTile(
    playlist: Playlist,
    width: Dp? = null,
    onTileTap: () -> Unit
) {
    // The count selects the plural form and is also the format argument, so three stories picks
    // the form for 3 and inserts 3.
    val totalTracks = playlist.stories.size
    val quantityString = LocalResources.current.getQuantityString(
        R.plurals.number_of_tracks,
        totalTracks,
        playlist.stories.size
    )
    // isLocked is nullable here and only true shows the lock, so null counts as unlocked. The
    // track count goes bottom-left, and the name goes top-left and in the footer.
    tileContent(
        width = width,
        url = playlist.miniHomeTileUrl,
        onTileTap = onTileTap,
        topStart = { captionText(text = playlist.name, style = LocalTextStyle.current) },
        topEnd = { if (playlist.isLocked == true) lockedTile() },
        bottomStart = { captionText(text = quantityString, style = LocalTextStyle.current) },
        bottomEnd = {},
        footer = { Text(text = playlist.name) },
    )
}

@Composable
fun addButton(modifier: Modifier = Modifier, onTileTap: () -> Unit) =
    actionButton(R.drawable.ic_plus_v4, onTileTap)

@Composable
@JvmName("storyTile")
fun storyTile(
    story: Story,
    width: Dp? = null,
    loading: Boolean,
    enabled: Boolean = false,
    selected: Boolean = false,
    onTileTap: () -> Unit,
    onPlay: (() -> Unit)? = null,
    onPause: (() -> Unit)? = null
) {
    // The top-left plus button appears only when enabled is true and onPlay is set, and tapping it
    // calls onPlay rather than onTileTap. A null lengthText shows an empty header strip.
    tileContent(
        width = width,
        url = story.tileUrl,
        onTileTap = onTileTap,
        topStart = { if (enabled) onPlay?.let { addButton(onTileTap = it) } },
        topEnd = {
            if (story.isLocked) {
                // The lock takes priority, so the favourite toggle is hidden while the story is
                // locked or loading.
                lockedTile()
            } else if (!loading) {
                // The favourite icon reflects selected, and tapping it calls onPause.
                onPause?.let { favoriteButton(isFavorite = selected, onTileTap = it) }
            }
        },
        bottomStart = { captionText(text = story.name, style = LocalTextStyle.current) },
        bottomEnd = { headerText(text = story.lengthText.orEmpty()) },
        footer = { Text(text = story.name) },
    )
}

@Composable
@JvmName("tileContent")
fun tileContent(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    width: Dp?,
    url: String?,
    onTileTap: () -> Unit,
    center: @Composable BoxScope.() -> Unit = {},
    topStart: @Composable BoxScope.() -> Unit = {},
    topEnd: @Composable BoxScope.() -> Unit,
    bottomStart: @Composable BoxScope.() -> Unit = {},
    bottomEnd: @Composable BoxScope.() -> Unit,
    footer: @Composable ColumnScope.() -> Unit,
) {
    // With a width, the tile is fixed horizontally and wraps its height. With null, the caller's
    // modifier alone decides the size.
    val sizeModifier = if (width != null) modifier.width(width).wrapContentHeight() else modifier
    // Keeps one lambda instance until onTileTap changes, so tapClickable gets the same callback
    // across recompositions.
    val onClick = remember(onTileTap) { { onTileTap() } }
    // The shadow is applied before the clip, so it is drawn outside TileShape instead of being cut
    // off by it. zIndex draws the tile above siblings with a lower zIndex in the same parent.
    Column(
        modifier = sizeModifier
            .softShadow(ShadowSpec(3.dp, 3.dp, 0.01.dp, Color(0xFF91E7DC)), TileShape)
            .clip(TileShape)
            .tapClickable(onClick)
            .zIndex(10f)
    ) {
        // Width is resolved first, and aspect ratio 1 makes the height equal to it. This gives a
        // square image area above the footer.
        Box(modifier = contentModifier.fillMaxWidth(1f).aspectRatio(1f, false)) {
            // INEXACT precision lets Coil decode at a size close to the target rather than exactly
            // at it. A null url leaves only the white background.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(url)
                    .precision(Precision.INEXACT)
                    .crossfade(250)
                    .build(),
                contentDescription = "Featured Content",
                modifier = Modifier.fillMaxSize().background(Color.White, RectangleShape),
                contentScale = ContentScale.Inside,
            )
            // Slots are drawn in this order, so center lies above the corner overlays wherever
            // they overlap.
            Box(modifier = Modifier.align(Alignment.TopStart).wrapContentSize()) {
                topStart()
            }
            Box(modifier = Modifier.align(Alignment.TopEnd)) {
                topEnd()
            }
            Box(modifier = Modifier.align(Alignment.BottomStart).wrapContentSize()) {
                bottomStart()
            }
            Box(modifier = Modifier.align(Alignment.BottomEnd)) {
                bottomEnd()
            }
            Box(modifier = Modifier.align(Alignment.Center)) {
                center()
            }
        }
        // The footer sits below the square, inside the same clipped, clickable column.
        footer()
    }
}

@Composable
fun actionButton(iconRes: Int, onTileTap: (() -> Unit)?) {
    // A null callback becomes a no-op, so the box stays clickable but does nothing when tapped.
    val onClick: () -> Unit = remember(onTileTap) { { onTileTap?.invoke() } }
    // The 14 dp padding around the 25 dp icon gives a tap area of about 53 dp square.
    Box(
        modifier = Modifier.wrapContentSize().padding(14.dp).tapClickable(onClick),
    ) {
        // Unspecified tint keeps the drawable's own colours.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = "Button",
            modifier = Modifier.size(25.dp),
            tint = Color.Unspecified,
        )
    }
}

/**
 * The BoxScope receiver means this can only be called inside box content, such as tileContent's
 * slots.
 */
@Composable
fun BoxScope.captionText(
    text: String,
    style: TextStyle
) {
    SlSleepieTheme {
        // Overrides the colour and the caller's style for this text only: black weight, heading
        // line breaking and no decoration.
        CompositionLocalProvider(
            LocalContentColor provides SlSleepieTheme.colors.onBackgroundSecondary,
            LocalTextStyle provides style.copy(
                fontWeight = FontWeight.Black,
                lineBreak = LineBreak.Heading,
                textDecoration = TextDecoration.None

            )
        ) {
            Text(text)
        }
    }
}

/**
 * The defaults give white text on a dark strip 54 dp tall; the caller's modifier comes ahead of
 * the background and height.
 */
@Composable
@JvmName("headerText")
fun headerText(
    modifier: Modifier = Modifier,
    height: Dp = 54.dp,
    text: String,
    textColor: Color = Color.White,
    background: Color = Color(0xFF010B3B)
) {
    SlSleepieTheme {
        Text(
            text = text,
            color = textColor,
            modifier = modifier.background(background).height(height),
        )
    }
}

@Composable
@JvmName("trendingTile")
fun trendingTile(
    index: Int,
    title: String,
    underText: String,
    width: Dp?,
    url: String,
    isNew: Boolean,
    isFavorite: Boolean?,
    isLive: Boolean,
    onTileTap: () -> Unit,
    onLongTap: (() -> Unit)? = null
) {
    // Indices 0 to 8 map to trending_1 through trending_9, so index 2 shows trending_3. Indices of
    // 9 or more fall back to trending_1.
    val trendingImage = if (index < 9) "android.resource://com.example.sleepstories/drawable/trending_${index + 1}" else "android.resource://com.example.sleepstories/drawable/trending_1"
    // The rank image sits bottom-left and the title bottom-right, with underText in the footer.
    tileContent(
        width = width,
        url = url,
        onTileTap = onTileTap,
        topEnd = {
            if ((isNew || isLive) && isFavorite != null) {
                // Shown only for new or live items whose favourite state is known. Tapping it
                // calls onLongTap, not onTileTap.
                favoriteButton(isFavorite = isFavorite, onTileTap = { onLongTap?.invoke() })
            }
        },
        bottomStart = { AsyncImage(model = trendingImage, contentDescription = null) },
        bottomEnd = { captionText(text = title, style = LocalTextStyle.current) },
        footer = { Text(text = underText) },
    )
}
