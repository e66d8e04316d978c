/*
 * Builds the onboarding screen where the user swipes through a looping carousel of avatar
 * portraits. AvatarSelectionScreen owns one PagerState and passes it to Carousel, AvatarNamePlate
 * and AvatarLikes, so the portrait scaling, the name and the likes text all follow the same scroll
 * position. The pager reports Int.MAX_VALUE pages, and every composable maps a page to an avatar
 * with page % avatars.size, which makes the list wrap around. Carousel reports the avatar on the
 * current page to the caller each time the current page changes. The name and likes cross-fade
 * between the current page and the page being scrolled towards.
 */
package app.onboarding

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.AvatarAndAgeSelectionScreenConfig
import com.jalromex.sleepstories.domain.onboarding.Avatar
import components.OnboardingTitleBar
import kotlin.math.absoluteValue
import modifiers.noRippleClickable
import theme.PrimaryTextColor
import theme.ScreenBackgroundColor

/**
 * Fill of the pill drawn behind the name plate as its shadow.
 */
val NamePlateShadowColor = Color(0xFF72D7F2)

/**
 * Stacks the likes text of the current avatar and of the target avatar in one Box, one drawn over
 * the other. fraction is 1 at rest, so only the current text shows; halfway between pages both
 * texts sit at alpha 0.5.
 */
@Composable
fun AvatarLikes(
    carouselSettings: CarouselSettings,
    fraction: Float,
    avatars: List<Avatar>,
    pagerState: PagerState,
    targetPage: Int,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = carouselSettings.likesHorizontalPadding)
            .padding(top = carouselSettings.likesTopPadding, bottom = carouselSettings.likesBottomPadding)
    ) {
        // Cross-fade between the current avatar's likes and the ones of the page being scrolled to
        Text(
            text = avatars[pagerState.currentPage % avatars.size].likes ?: "",
            modifier = Modifier.fillMaxWidth().alpha(fraction),
            color = PrimaryTextColor,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = MaterialTheme.typography.labelLarge,
        )
        // At rest, targetPage is one below the current page, but 1 - fraction is 0 then, so this
        // text is invisible.
        Text(
            text = avatars[targetPage % avatars.size].likes ?: "",
            modifier = Modifier.fillMaxWidth().alpha(1 - fraction),
            color = PrimaryTextColor,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

/**
 * Draws a pill-shaped name tag whose name cross-fades like the likes text, using the same fraction
 * and targetPage computed in AvatarSelectionScreen.
 */
@Composable
fun AvatarNamePlate(
    fraction: Float,
    avatars: List<Avatar>,
    pagerState: PagerState,
    targetPage: Int,
) {
    Box(
        modifier = Modifier.fillMaxWidth().padding(top = 3.dp, bottom = 5.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Shadow behind the name plate
        Box(
            modifier = Modifier
                .width(150.dp)
                .height(31.dp)
                .offset(2.dp, 2.dp)
                .background(NamePlateShadowColor, CircleShape)
        )
        // Drawn after the shadow so it sits on top. The shadow has the same size and is shifted
        // 2dp right and down, so it shows only along the bottom and right edges.
        Box(
            modifier = Modifier
                .background(Color.LightGray, CircleShape)
                .width(150.dp)
                .height(31.dp)
                .align(Alignment.Center),
            contentAlignment = Alignment.Center,
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = avatars[pagerState.currentPage % avatars.size].name ?: "",
                    modifier = Modifier.fillMaxWidth().alpha(fraction),
                    color = PrimaryTextColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleSmall,
                )
                Text(
                    text = avatars[targetPage % avatars.size].name ?: "",
                    modifier = Modifier.fillMaxWidth().alpha(1 - fraction),
                    color = PrimaryTextColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleSmall,
                )
            }
        }
    }
}

/**
 * Hosts the pager and tells the caller which avatar sits closest to the snapped position.
 */
@Composable
fun Carousel(
    carouselSettings: CarouselSettings,
    pagerState: PagerState,
    avatars: List<Avatar>,
    onAvatarSelected: (Avatar) -> Unit
) {
    // Notify parent about avatar change
    LaunchedEffect(pagerState.currentPage) {
        // Keyed on currentPage, so this runs on first composition and again whenever a different
        // page becomes the closest one, which can happen mid-swipe once the drag passes halfway.
        onAvatarSelected(avatars[pagerState.currentPage % avatars.size])
    }

    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = carouselSettings.pagerHorizontalPadding),
    ) { page ->
        val pageOffset = (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction
        CarouselAvatar(
            carouselSettings,
            pageOffset,
            LocalDensity.current,
            avatars[page % avatars.size]
        )
    }
}

@Composable
fun CarouselAvatar(
    carouselSettings: CarouselSettings,
    pageOffset: Float,
    density: Density,
    avatar: Avatar,
) {
    Box(
        modifier = Modifier.fillMaxWidth().aspectRatio(carouselSettings.pageAspectRatio),
        contentAlignment = Alignment.Center,
    ) {
        // Loads the portrait from avatar.portraitUrl with Coil. The placeholder is non-null only
        // in previews; see previewPainter.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(avatar.portraitUrl)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .noRippleClickable(onClick = {})
                .graphicsLayer {
                    // Capped at 1 so pages further out keep the same size. Scale runs from 1 for
                    // the centred page down to 0.75 one page away; an offset of 0.5 gives 0.875.
                    // Scaling in graphicsLayer changes only drawing, so page layout and pager
                    // spacing stay the same.
                    val distance = pageOffset.absoluteValue.coerceAtMost(1f)
                    scaleX = 1f - distance / 4
                    scaleY = 1f - distance / 4
                },
            placeholder = previewPainter(R.drawable.avatar_chop_chop),
            contentScale = ContentScale.Fit,
        )
    }
}

@Composable
fun AvatarSelectionScreen(
    modifier: Modifier,
    carouselSettings: CarouselSettings,
    avatars: List<Avatar>,
    selectedId: String?,
    config: AvatarAndAgeSelectionScreenConfig?,
    enabled: Boolean,
    onAvatarSelected: (Avatar) -> Unit,
    onBackClicked: () -> Unit,
) {
    // An id not found in the list makes indexOfFirst return -1, which is coerced to the first
    // avatar.
    val startIndex = if (selectedId != null) avatars.indexOfFirst { it.id == selectedId }.coerceAtLeast(0) else 0
    // Kept at least 1 so the integer division below cannot divide by zero on an empty list. The
    // initial page rounds 50 down to a multiple of pageCount and adds startIndex. With 3 avatars
    // and startIndex 2, 50 / 3 * 3 + 2 = 50, and 50 % 3 = 2 points back at the selected avatar,
    // with earlier pages left to swipe back into. With more than 50 avatars the division gives 0,
    // so the pager starts at startIndex.
    val pageCount = avatars.size.takeIf { it > 0 } ?: 1
    // The pager loops over the avatars, so it starts on a page showing the selected one
    val pagerState = rememberPagerState(initialPage = 50 / pageCount * pageCount + startIndex) { Int.MAX_VALUE }

    Box(
        modifier = modifier.background(ScreenBackgroundColor).fillMaxSize(),
        contentAlignment = Alignment.TopCenter,
    ) {
        // Composed first in a TopCenter Box, so the Column below draws over the spotlight header.
        SpotlightHeader(Modifier, carouselSettings)
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(modifier = Modifier.height(42.dp))
            // A null config gives an empty title.
            OnboardingTitleBar(
                Modifier.padding(horizontal = 20.dp),
                config?.title ?: "",
                1,
                !enabled,
                onBackClicked
            )
            Spacer(modifier = Modifier.height(carouselSettings.carouselTopSpacing))
            // Each child indexes avatars with % avatars.size, which would throw on an empty list,
            // so the carousel is skipped then.
            if (avatars.isNotEmpty()) {
                Carousel(
                    carouselSettings,
                    pagerState,
                    avatars,
                    onAvatarSelected
                )
            }
            // Derived state makes readers recompose only when the computed value changes. It is 1
            // at rest and falls to 0.5 halfway between pages.
            val fraction by remember(pagerState) {
                derivedStateOf { 1f - pagerState.currentPageOffsetFraction.absoluteValue }
            }
            // Page the pager is moving towards
            val targetPage = if (pagerState.currentPageOffsetFraction > 0f) {
                pagerState.currentPage + 1
            } else {
                pagerState.currentPage - 1
            }
            // Skipped for an empty list for the same modulo reason. A positive offset fraction
            // makes the next page the target; otherwise the previous page is used. Both children
            // receive the same fraction and targetPage, so they fade in step.
            if (avatars.isNotEmpty()) {
                AvatarNamePlate(fraction, avatars, pagerState, targetPage)
                AvatarLikes(carouselSettings, fraction, avatars, pagerState, targetPage)
            }
        }
    }
}

/**
 * Draws the spotlight image filling the header height at the bottom centre. It then draws the two
 * side images from carouselSettings over it, pinned to the bottom corners and pushed outward by
 * sideImageOffset, the left one by its negative.
 */
@Composable
fun SpotlightHeader(modifier: Modifier, carouselSettings: CarouselSettings) {
    val sideImageOffset = carouselSettings.sideImageOffset
    Box(
        modifier = modifier.height(carouselSettings.spotlightHeight).fillMaxWidth(),
        contentAlignment = Alignment.TopCenter,
    ) {
        Image(
            painter = painterResource(R.drawable.spotlight),
            contentDescription = null,
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxHeight(1f),
            contentScale = ContentScale.FillHeight,
        )
        Image(
            painter = painterResource(carouselSettings.leftImageRes),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = carouselSettings.sideImageBottomPadding)
                .offset(x = -sideImageOffset)
                .align(Alignment.BottomStart),
            contentScale = ContentScale.FillWidth,
        )
        Image(
            painter = painterResource(carouselSettings.rightImageRes),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = carouselSettings.sideImageBottomPadding)
                .offset(x = sideImageOffset)
                .align(Alignment.BottomEnd),
            contentScale = ContentScale.FillWidth,
        )
    }
}

// Placeholder painter, only provided in previews
@Composable
fun previewPainter(@DrawableRes id: Int): Painter? {
    // LocalInspectionMode is true only when the layout preview tooling renders the composable. At
    // runtime AsyncImage therefore gets no placeholder, and the drawable is not loaded.
    return if (LocalInspectionMode.current) {
        painterResource(id)
    } else {
        null
    }
}
