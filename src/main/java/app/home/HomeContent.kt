/*
 * Builds the home screen in Jetpack Compose from a view state held by a HomeViewModel. HomeRoute
 * collects the view model's state, reloads data on each resume and turns one-shot flags in the
 * state into navigation calls. HomeScaffold picks a set of layout sizes from the window width,
 * then shows a loader, a retry screen or HomeScreen. HomeScreen stacks a scrolling list holding
 * the header, a fixed top bar and a cross-app promotion. HeaderSection and RecommendationCard draw
 * the header scene from HomeHeader data, and HomeFooter draws a separate footer panel, all sized
 * from one HomeSettings value passed down the tree.
 */
package app.home

import adaptive.adaptiveValue
import app.analytics2.logActionWithDefaults
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.profiles.Profile
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.Recommendation
import com.jalromex.sleepstories.domain.TileData
import com.jalromex.sleepstories.domain.home.HomeData
import com.jalromex.sleepstories.domain.home.HomeHeader
import com.jalromex.sleepstories.domain.home.HomeUpsellAction
import com.jalromex.sleepstories.domain.onboarding.Avatar
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.networking.restapi.content.PromoPanel
import components.CarouselSettings
import components.CrossAppsPromotion
import app.tiles.NetworkErrorScreen
import components.BubbleDirection
import components.GlobalLoader
import components.SpeechBubble
import app.onboarding.placeholderPainter
import theme.AccentColor
import theme.BrandFontFamily
import theme.PrimaryTextColor

const val HomeMaskBit = 0

/**
 * Pale background shared by the scaffold, header and footer; RecommendationCard's name strip uses
 * the same colour value written as a literal.
 */
val HomeBackgroundColor = Color(0xFFE1FFF6)

/**
 * Lays out the home page as layers in one Box, where later children draw over earlier ones, so the
 * top bar and the promotion sit above the scrolling list. Only homeData's header and cross-app
 * promotion content and the profile's first name are read here; a null homeData leaves the header
 * empty and passes null content to the promotion.
 */
@Composable
fun HomeScreen(
    homeData: HomeData?,
    profile: Profile?,
    homeSettings: HomeSettings,
    showSearch: () -> Unit,
    showProfilePage: () -> Unit,
    onRecommendationClicked: (recommendation: Recommendation) -> Unit,
    onTileClicked: (tileData: TileData, tag: String) -> Unit,
    onAddToFavoriteClicked: (tileData: TileData) -> Unit,
    onUpsellActionClicked: (action: HomeUpsellAction) -> Unit,
    addExtraMiniPlayerPadding: Boolean,
    onPromoClicked: (panel: PromoPanel) -> Unit,
    onPromoAppDownloaded: (panel: PromoPanel) -> Unit,
) {
    // The list is shifted 20 dp up, and its bottom content padding is 100 dp when the mini player
    // needs room and 60 dp otherwise, so the last content can scroll clear of it.
    Box(modifier = Modifier.fillMaxSize()) {
        // Main scrollable column
        LazyColumn(
            modifier = Modifier.offset(y = (-20).dp),
            contentPadding = PaddingValues(bottom = if (addExtraMiniPlayerPadding) 100.dp else 60.dp),
        ) {
            // The list holds a single item, the header section.
            item {
                HeaderSection(
                    modifier = Modifier,
                    header = homeData?.header,
                    hey = profile?.firstName,
                    homeSettings = homeSettings,
                    showLatestStory = onRecommendationClicked,
                )
            }
        }
        // Top bar with the account and search icons
        Box(modifier = Modifier.wrapContentSize()) {
            // SpaceBetween with two children pushes the account icon to the start and the search
            // icon to the end of the full-width row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // clickable comes before padding, so the touch area takes in the padding: 25 + 40
                // = 65 dp wide and 50 + 40 + 30 = 120 dp tall, while the drawn icon is 40 dp
                // square.
                Image(
                    painter = painterResource(id = R.drawable.ic_account_new),
                    contentDescription = "Account",
                    modifier = Modifier
                        .clickable(onClick = showProfilePage)
                        .padding(start = 25.dp, top = 50.dp, bottom = 30.dp)
                        .size(40.dp),
                )
                // Same sizing as the account icon, mirrored with end padding instead of start
                // padding, giving the same 65 by 120 dp touch area.
                Image(
                    painter = painterResource(id = R.drawable.ic_search_new),
                    contentDescription = "Search",
                    modifier = Modifier
                        .clickable { showSearch() }
                        .padding(top = 50.dp, end = 25.dp, bottom = 30.dp)
                        .size(40.dp),
                )
            }
        }
        // Drawn last, so it overlays both the list and the top bar; it also receives the
        // mini-player flag, and the download callback is wrapped in a lambda that forwards the
        // panel unchanged.
        CrossAppsPromotion(
            content = homeData?.crossAppsPromotionContent,
            addExtraMiniPlayerPadding = addExtraMiniPlayerPadding,
            onAppDownloadClicked = { panel: PromoPanel -> onPromoAppDownloaded(panel) },
            onPromoClicked = onPromoClicked,
        )
    }
}

/**
 * Draws a footer panel as layers in a Box: a cropped background image, a fade from the background
 * colour, a one-line title, a sign image with text over it, a tinted panel with rounded top
 * corners, and a row with text on the left and an image on the right. Its height switches on the
 * mini-player flag, and a null title or description becomes empty text.
 */
@Composable
fun HomeFooter(
    settings: HomeSettings,
    backgroundImageUrl: String?,
    signText: String,
    imageUrl: String?,
    title: String?,
    subtitle: String,
    description: String?,
    addExtraMiniPlayerPadding: Boolean,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(if (addExtraMiniPlayerPadding) settings.footerHeightWithMiniPlayer else settings.footerHeight.dp)
            .background(HomeBackgroundColor)
            .padding(top = 16.dp),
    ) {
        // Starts 20 dp below the footer's own 16 dp top padding, so the plain background colour
        // shows above the image.
        AsyncImage(
            model = backgroundImageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 20.dp),
            contentScale = ContentScale.Crop,
        )
        // Fades the background colour into the image
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(settings.footerGradientHeight)
                .padding(top = 20.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(HomeBackgroundColor, HomeBackgroundColor.copy(alpha = 0f)),
                    ),
                ),
        )
        // Parsed as HTML so markup in the title is styled; it keeps to one line and uses the
        // default clipping rather than an ellipsis.
        Text(
            text = AnnotatedString.fromHtml(title ?: ""),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(start = settings.footerStartPadding),
            color = PrimaryTextColor,
            maxLines = 1,
            style = TextStyle(
                fontSize = textUnitOf(settings.footerTitleFontSize),
                fontWeight = FontWeight.Bold,
                fontFamily = BrandFontFamily,
            ),
        )
        // The sign image fills a box of footerSignSize, and signText is centred across its top,
        // footerSubtitleTopPadding down from it.
        Box(
            modifier = Modifier
                .padding(start = settings.footerStartPadding, top = settings.footerSignTopPadding)
                .size(dpSizeOf(settings.footerSignSize)),
        ) {
            Image(
                painter = painterResource(id = R.drawable.footer_sign),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
            Text(
                text = AnnotatedString.fromHtml(signText),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopStart)
                    .padding(top = settings.footerSubtitleTopPadding),
                color = PrimaryTextColor,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        // Tinted panel 230 dp tall; the rounded clip covers that box, and the colour is drawn
        // inside it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = settings.footerPanelTopPadding)
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .height(230.dp)
                .background(Color(0xFF91E7DC)),
        )
        // Weights 0.6 and 0.4 split the width left after the start padding: on a 400 dp row with
        // 20 dp start padding, the text column gets 228 dp and the image box 152 dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = settings.footerStartPadding, top = settings.footerContentTopPadding),
        ) {
            Column(
                modifier = Modifier
                    .padding(top = settings.footerTextTopPadding)
                    .weight(0.6f),
            ) {
                // Up to two lines, then an ellipsis; the 20 dp end padding keeps the text off the
                // image column.
                Text(
                    text = AnnotatedString.fromHtml(subtitle),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 20.dp),
                    color = PrimaryTextColor,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.titleLarge,
                )
                // A null description shows as empty text; up to four lines before the ellipsis.
                Text(
                    text = AnnotatedString.fromHtml(description ?: ""),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 20.dp),
                    color = PrimaryTextColor,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            Box(
                modifier = Modifier
                    .padding(top = settings.footerImageTopPadding)
                    .weight(0.4f),
            ) {
                // Fixed at footerImageSize and centred at the top of its weighted box; FillWidth
                // scales the image to that width, so a tall image is cropped top and bottom.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(settings.footerImageSize)
                        .align(Alignment.TopCenter),
                    contentScale = ContentScale.FillWidth,
                )
            }
        }
    }
}

/**
 * Draws the header scene of background, greeting bubble, pedestal, avatar and, when present, the
 * recommendation card, layered in one Box whose height follows its width through
 * headerAspectRatio. Nothing is drawn when header is null, and a null hey puts an empty name in
 * the greeting.
 */
@Composable
fun HeaderSection(
    modifier: Modifier,
    header: HomeHeader?,
    hey: String?,
    homeSettings: HomeSettings,
    showLatestStory: (recommendation: Recommendation) -> Unit,
) {
    header?.let { header ->
        val hasAnim = header.avatar?.idleAnimationUrl?.isNotEmpty() == true
        val startOffset = homeSettings.headerStartOffset
        // aspectRatio sets the height to the width divided by the ratio: a 400 dp wide header with
        // a ratio of 2.0 is 200 dp tall.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .aspectRatio(homeSettings.headerAspectRatio)
                .background(HomeBackgroundColor),
        ) {
            // The placeholder drawable shows while the background image loads.
            AsyncImage(
                model = header.location?.backgroundUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                placeholder = placeholderPainter(R.drawable.placeholder_header_background),
                contentScale = ContentScale.Crop,
            )
            SpeechBubble(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(homeSettings.headerPadding),
                direction = BubbleDirection.Down,
                text = stringResource(R.string.hey_name, hey ?: ""),
            )
            // Bottom-aligned at headerStartOffset and then moved 50 dp down, so its lower part
            // reaches below the header's bottom edge.
            AsyncImage(
                model = header.location?.pedestalUrl,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = homeSettings.headerStartOffset)
                    .offset(y = 50.dp)
                    .width(homeSettings.pedestalWidth.dp)
                    .height(homeSettings.pedestalHeight.dp),
                placeholder = placeholderPainter(R.drawable.placeholder_header_pedestal),
            )
            // Either the looping animation or the portrait is drawn, never both; both share
            // avatarBottomPadding and add startOffset to their own start padding.
            if (hasAnim) {
                // The URL is read again here to get a non-null value inside the branch; hasAnim
                // has already shown it is non-empty.
                header.avatar?.idleAnimationUrl?.let { idleAnimationUrl ->
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(
                                start = homeSettings.animationStartPadding + startOffset,
                                bottom = homeSettings.avatarBottomPadding,
                            ),
                    ) {
                        // Loads the animation from the URL; the composition stays null until
                        // loading finishes, so nothing is shown in the meantime.
                        val composition by rememberLottieComposition(LottieCompositionSpec.Url(idleAnimationUrl))
                        // Drawn 22% larger than the portrait: an avatarSize of 100 gives a 122 dp
                        // square.
                        LottieAnimation(
                            composition = composition,
                            modifier = Modifier.size((homeSettings.avatarSize * 0.22f + homeSettings.avatarSize).dp),
                            iterations = LottieConstants.IterateForever,
                        )
                    }
                }
            } else {
                // Used when there is no animation URL; the placeholder shows while the portrait
                // loads.
                AsyncImage(
                    model = header.avatar?.portraitUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(
                            start = homeSettings.portraitStartPadding + startOffset,
                            bottom = homeSettings.avatarBottomPadding,
                        )
                        .size(homeSettings.avatarSize.dp),
                    placeholder = placeholderPainter(R.drawable.avatar_chop_chop),
                )
            }
            // Shown only when the header carries a recommendation, in the bottom-end corner; the
            // avatar is passed so the card can show its name.
            header.recommendation?.let { recommendation ->
                RecommendationCard(
                    modifier = Modifier.align(Alignment.BottomEnd),
                    recommendation = recommendation,
                    homeSettings = homeSettings,
                    avatar = header.avatar,
                    onClick = showLatestStory,
                )
            }
        }
    }
}

/**
 * Connects HomeViewModel to HomeScaffold and to the navigation callbacks: it collects the view
 * state with lifecycle awareness, passes view model methods down as event handlers, and turns the
 * state's one-shot flags into calls to the matching callbacks.
 */
@Composable
fun HomeRoute(
    openStory: (holder: SelectedContentOriginHolder) -> Unit,
    openInteractiveActivity: (holder: SelectedContentOriginHolder) -> Unit,
    openCollection: (holder: SelectedContentOriginHolder) -> Unit,
    openPlaylist: (holder: SelectedContentOriginHolder) -> Unit,
    toggleFavorites: (story: Story) -> Unit,
    openSearch: () -> Unit,
    openProfile: () -> Unit,
    refreshLegacyTopIcons: () -> Unit,
    viewModel: HomeViewModel,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // changes made while the screen is stopped are picked up on return.
    val viewState by viewModel.homeUiState.collectAsStateWithLifecycle()

    // Lifecycle events are delivered in order, so this flag is set before the resume effect first
    // runs.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        viewModel.refreshPending = true
    }

    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // As the resume action of this screen (app/home/DelegatingAction kind 0): the screen is
        // logged and the home data loaded, the first load of a composition with its loading state.
        viewModel.contentSource.appAnalytics().logActionWithDefaults(com.jalromex.sleepstories.analytics.Origin.HomeMenu)
        // Runs on every resume, not only the first, so coming back to this screen reloads the home
        // data and refreshes the top icons.
        viewModel.loadHomeData(false)
        refreshLegacyTopIcons()
    }

    // The view state is passed by position and the handlers as method references, some under other
    // parameter names: onUpsellBannerActionClicked goes in as openMobileAppDownload,
    // onPromoClicked as closeMobileModal and onPromoAppDownloaded as refreshHomeUpsell.
    HomeScaffold(
        viewState,
        onSearchTapped = viewModel::onSearchTapped,
        onProfileTapped = viewModel::onProfileTapped,
        onTileClicked = viewModel::onTileClicked,
        onAddToFavoriteClicked = viewModel::onAddToFavoriteClicked,
        onRetryClicked = viewModel::onRetryClicked,
        resetEvents = viewModel::resetEvents,
        onRecommendationClicked = viewModel::onRecommendationClicked,
        openMobileAppDownload = viewModel::onUpsellBannerActionClicked,
        closeMobileModal = viewModel::onPromoClicked,
        refreshHomeUpsell = viewModel::onPromoAppDownloaded,
    )

    // One-shot navigation events, each reset once handled
    when {
        // Only the first true condition runs, in this order, so a profile request wins over a
        // search or content request in the same state. A LaunchedEffect keyed on Unit runs once
        // when its branch enters composition and does not rerun while that branch stays; each
        // branch calls resetEvents after its callback.
        viewState.openProfile -> LaunchedEffect(Unit) {
            openProfile()
            viewModel.resetEvents()
        }
        viewState.openSearch -> LaunchedEffect(Unit) {
            openSearch()
            viewModel.resetEvents()
        }
        // The holder is read again inside the effect, when it runs, and passed on only if it is
        // still non-null.
        viewState.openPlaylist != null -> LaunchedEffect(Unit) {
            viewState.openPlaylist?.let { openPlaylist(it) }
            viewModel.resetEvents()
        }
        viewState.openStory != null -> LaunchedEffect(Unit) {
            viewState.openStory?.let { openStory(it) }
            viewModel.resetEvents()
        }
        viewState.openInteractiveActivity != null -> LaunchedEffect(Unit) {
            viewState.openInteractiveActivity?.let { openInteractiveActivity(it) }
            viewModel.resetEvents()
        }
        viewState.openCollection != null -> LaunchedEffect(Unit) {
            viewState.openCollection?.let { openCollection(it) }
            viewModel.resetEvents()
        }
        // Hands the Story to toggleFavorites, then resets like the other branches.
        viewState.toggleFavorites != null -> LaunchedEffect(Unit) {
            viewState.toggleFavorites?.let { toggleFavorites(it) }
            viewModel.resetEvents()
        }
    }
}

// HomeRoute -> HomeScaffold -> HomeScreen
@Composable
fun HomeScaffold(
    viewState: HomeViewState,
    onSearchTapped: () -> Unit,
    onProfileTapped: () -> Unit,
    onTileClicked: (TileData, String) -> Unit,
    onAddToFavoriteClicked: (TileData) -> Unit,
    onRetryClicked: () -> Unit,
    resetEvents: () -> Unit,
    onRecommendationClicked: (Recommendation) -> Unit,
    openMobileAppDownload: (HomeUpsellAction) -> Unit,
    closeMobileModal: (PromoPanel) -> Unit,
    refreshHomeUpsell: (PromoPanel) -> Unit,
) {
    val configuration = LocalConfiguration.current
    val containerWidth = LocalWindowInfo.current.containerSize.width
    // The container width comes in pixels and is converted to dp with the current density: 1080 px
    // at a density of 2.625 gives about 411 dp. This value feeds both default settings builders
    // and the CarouselSettings of the fixed set, so the fixed layout's carousel still follows the
    // width.
    val screenWidth = with(LocalDensity.current) { containerWidth.toDp() }
    // Picks the phone layout or the fixed large-screen layout
    val homeSettings = adaptiveValue(
        HomeSettings.HomeSettingsDefaults.create(screenWidth.value),
        HomeSettings.HomeSettingsDefaults.create(screenWidth.value),
        HomeSettings(
            1.837f, 213.dp, 248.dp, 174.dp, 25.dp, 146.dp, 234.dp,
            PaddingValues(end = 35.dp, bottom = 40.dp),
            7.dp, 9.dp, 10.dp, 0.dp, 75.dp,
            PaddingValues(top = 100.dp, end = 200.dp),
            CarouselSettings(screenWidth, 2.0f, 0.75f, 10.dp),
            158.dp, 170.dp, 600.dp, 670.dp, 22.sp, 85.dp, 110.dp, 324.dp,
            DpSize(263.dp, 185.dp), DpSize(231.dp, 276.dp),
            422.dp, 290.dp, 0.dp, 150.dp, 40.dp,
        ),
    )
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(HomeBackgroundColor)
    ) {
        // isLoading is checked before showRetry, so a loading state hides the retry screen; if
        // neither holds and either homeTiles or profile is null, only the background colour shows.
        when {
            viewState.isLoading -> LoadingIndicator()
            viewState.showRetry -> NetworkErrorScreen(onRetryClicked)
            viewState.homeTiles != null && viewState.profile != null -> {
                HomeScreen(
                    homeData = viewState.homeTiles,
                    profile = viewState.profile,
                    homeSettings = homeSettings,
                    showSearch = onSearchTapped,
                    showProfilePage = onProfileTapped,
                    onRecommendationClicked = onRecommendationClicked,
                    onTileClicked = onTileClicked,
                    onAddToFavoriteClicked = onAddToFavoriteClicked,
                    onUpsellActionClicked = openMobileAppDownload,
                    addExtraMiniPlayerPadding = viewState.addExtraMiniPlayerPadding,
                    onPromoClicked = closeMobileModal,
                    onPromoAppDownloaded = refreshHomeUpsell,
                )
            }
        }
    }
}

/**
 * Declared on BoxScope so it can use align; it fills the box and centres the loader both ways.
 */
@Composable
fun BoxScope.LoadingIndicator() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .align(Alignment.Center),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        GlobalLoader()
    }
}

/**
 * Draws a tappable card of fixed size: a strip with the avatar name over the word "recommends",
 * the recommendation image, and a strip with the title. A tap passes the same recommendation back
 * to onClick, and a null avatar or title shows as empty text.
 */
@Composable
fun RecommendationCard(
    modifier: Modifier,
    recommendation: Recommendation,
    homeSettings: HomeSettings,
    avatar: Avatar?,
    onClick: (recommendation: Recommendation) -> Unit,
) {
    // Padding comes before size, so the card keeps its full recommendationWidth by
    // recommendationHeight with the padding outside it; clip comes before clickable, so the tap
    // ripple stays inside the 10 dp rounded corners.
    Column(
        modifier = modifier
            .padding(homeSettings.recommendationPadding)
            .size(homeSettings.recommendationWidth.dp, homeSettings.recommendationHeight.dp)
            .clip(RoundedCornerShape(10.dp))
            .clickable { onClick(recommendation) }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFE1FFF6))
                .padding(vertical = homeSettings.recommendationHeaderPadding),
            verticalArrangement = Arrangement.Center,
        ) {
            val avatarName = avatar?.name ?: ""
            Text(
                text = avatarName,
                modifier = Modifier.fillMaxWidth(),
                color = PrimaryTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )
            Text(
                text = "recommends",
                modifier = Modifier.fillMaxWidth(),
                color = PrimaryTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // weight 1f gives the image whatever height is left after the two text strips, and Crop
        // fills that area without leaving gaps.
        AsyncImage(
            model = recommendation.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AccentColor)
                .padding(vertical = homeSettings.recommendationTitlePadding),
            verticalArrangement = Arrangement.Center,
        ) {
            // Centred on the accent strip; a null title leaves the strip with only its vertical
            // padding and empty text.
            Text(
                text = recommendation.title ?: "",
                modifier = Modifier.fillMaxWidth(),
                color = PrimaryTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}
