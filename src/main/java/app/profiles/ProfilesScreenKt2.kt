/*
 * Builds the profile menu screen in Compose: a header picture with a greeting, a list of menu
 * rows, a row for switching profiles, and the dialogs, toasts and parental gate driven by the
 * state's flags. profilesRoute collects ProfilesMenuViewModel state with the lifecycle, reports
 * each resume, and maps every callback to a view model method. profilesScreen then picks one of
 * two ProfilesMenuSettings through adaptiveValue and decides between the loader and the content
 * from loadingStatus. The smaller composables below share that one settings object for their
 * sizes, paddings and alignments, so no dimension is worked out twice.
 */
@file:JvmName("ProfilesScreenKt2")

package app.profiles

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import buttons.CloseButton
import coil.compose.AsyncImage
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.profiles.BaseProfile
import com.jalromex.sleepstories.domain.home.HomeHeader
import theme.ScreenBackgroundColor as BackgroundColor
import app.home.LoadState
import components.ParentalGate
import app.ui.components.ProfileConfirmDialog
import components.ProfilesLoader
import components.SpeechBubble
import components.BubbleTail as TailDirection
import painter.placeholderPainter
import app.ui.common.showToast
import modifiers.noRippleClickable as tappable
import org.koin.androidx.compose.koinViewModel
import app.navroutes.OnboardingStep2 as MenuRow
import app.navroutes.MenuRowData
import app.navroutes.ProfilesMenuState
import app.navroutes.ProfilesMenuViewModel
import theme.PanelColor
import theme.TextColor
import utils.Gap
import app.ui.shadow.ShadowSpec as ShadowStyle
import layout.adaptiveValue
import app.ui.shadow.softShadow as customShadow

/**
 * Lays out the scrolling content, the close button and the modal layers. The dialogs sit outside
 * the Box, so they are composed beside the layout and do not depend on it.
 */
@Composable
fun profilesContent(
    state: ProfilesMenuState,
    settings: ProfilesMenuSettings,
    onMenuRowClick: (MenuRow) -> Unit,
    onBack: () -> Unit,
    onManage: () -> Unit,
    onHelp: () -> Unit,
    onParentalGateSubmitted: (String) -> Unit,
    onAdd: () -> Unit,
    onSelect: (BaseProfile) -> Unit,
) {
    val context = LocalContext.current
    // The Box stacks its children in order, so the footer composed after the Column is drawn over
    // the scrolling content.
    Box {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(BackgroundColor)
                .verticalScroll(rememberScrollState()),
        ) {
            // When there is no current profile, nothing goes into the Column, but the close button
            // and the dialogs are still composed.
            state.currentProfile?.let { profile ->
                header(header = state.header, name = profile.firstName, settings = settings)
                Gap(settings.menuTopPadding.dp)
                // The four rows are built on each composition from string resources. The goals
                // title is formatted with the profile's first name.
                profileMenu(
                    modifier = Modifier.padding(horizontal = settings.contentHorizontalPadding.dp),
                    settings = settings,
                    name = profile.firstName,
                    items = listOf(
                        MenuRowData(
                            stringResource(id = R.string.avatar_name_age),
                            R.drawable.ic_moshling_silhouette,
                            MenuRow.NAME_AND_AGE,
                        ),
                        MenuRowData(
                            stringResource(id = R.string.moshi_location),
                            R.drawable.ic_moshi_location,
                            MenuRow.MOSHI_LOCATION,
                        ),
                        MenuRowData(
                            stringResource(id = R.string.s_goals, profile.firstName),
                            R.drawable.ic_goals,
                            MenuRow.GOALS,
                        ),
                        MenuRowData(
                            stringResource(id = R.string.settings),
                            R.drawable.ic_settings_cog,
                            MenuRow.SETTINGS,
                        ),
                    ),
                    onClick = onMenuRowClick,
                )
                Gap(settings.menuRowsTopPadding.dp)
                profileSwitcher(
                    settings = settings,
                    profiles = state.profilesList,
                    onAdd = onAdd,
                    onSelect = onSelect,
                )
                // Pads the end of the scroll by the navigation bar height, so the last items can
                // scroll clear of the system bar.
                Spacer(modifier = Modifier.navigationBarsPadding())
            }
        }
        addProfileFooter(onClose = onBack)
    }

    // Shown only when the flag is set and a selected profile exists. Confirming calls onManage and
    // then onHelp. Dismissing calls only onManage.
    ProfileConfirmDialog(
        visible = state.showConfirmDialog && state.selectedProfile != null,
        profile = state.selectedProfile,
        onConfirm = {
            onManage()
            onHelp()
        },
        onDismiss = onManage,
    )

    // The branches are checked in order and at most one runs. The network dialog wins over the
    // error toasts, and the parental gate is composed only when none of the three flags is set.
    when {
        state.showNetworkDialog -> {
            // The empty onDismissRequest ignores back presses and taps outside, so the OK button,
            // which calls onManage, is the only way out.
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    TextButton(onClick = onManage) {
                        Text(text = stringResource(id = android.R.string.ok))
                    }
                },
                text = {
                    Text(text = stringResource(id = R.string.network_error))
                },
            )
        }
        state.showError -> {
            val message = stringResource(id = R.string.network_error)
            // Keyed on Unit, so the toast and the onManage call run once each time this branch
            // enters composition, not on every recomposition while showError stays true.
            LaunchedEffect(Unit) {
                showToast(context, message, -1)
                onManage()
            }
        }
        state.showParentalGateError -> {
            val message = stringResource(id = R.string.parental_gate_failed_error)
            // Same one-shot pattern as the error toast above, but with the parental gate failure
            // message.
            LaunchedEffect(Unit) {
                showToast(context, message, -1)
                onManage()
            }
        }
        // In a preview the inspection mode is true, so the gate is left out there. At run time its
        // visibility comes from showParentalDialog.
        !LocalInspectionMode.current -> {
            ParentalGate(
                visible = state.showParentalDialog,
                onSubmit = onParentalGateSubmitted,
                onDismiss = onManage,
            )
        }
    }
}

/**
 * Draws the header at a fixed aspect ratio, with layers from back to front: the cropped
 * background, the speech bubble, the avatar image and a bottom fade.
 */
@Composable
fun header(
    header: HomeHeader?,
    name: String?,
    settings: ProfilesMenuSettings,
) {
    // Both URLs are read with safe calls, so a null header, location or avatar gives a null model
    // instead of an exception.
    val background = header?.location?.backgroundUrl
    val logo = header?.avatar?.portraitUrl
    // The height comes from the width. For example, a ratio of 1.5 on a 360dp wide screen gives a
    // 240dp tall header.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(settings.headerAspectRatio),
    ) {
        AsyncImage(
            model = background,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            placeholder = placeholderPainter(R.drawable.placeholder_header_background),
            contentScale = ContentScale.Crop,
        )
        // A null name is formatted into the greeting as empty text.
        SpeechBubble(
            Modifier
                .align(Alignment.TopCenter)
                .padding(settings.speechBubblePadding),
            TailDirection.Down,
            stringResource(id = R.string.hey_name, name ?: ""),
        )
        // The avatar is placed inside the header Box using the size, alignment and padding from
        // settings.
        AsyncImage(
            model = logo,
            contentDescription = null,
            modifier = Modifier
                .padding(settings.moshlingStaticPadding)
                .size(settings.avatarSize.dp)
                .align(settings.avatarAlignment),
            placeholder = placeholderPainter(R.drawable.avatar_chop_chop),
        )
        // Fades the bottom edge of the header into the screen background
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .align(Alignment.BottomCenter)
                .background(Brush.verticalGradient(listOf(Color.Transparent, BackgroundColor))),
        )
    }
}

/**
 * Shows a title followed by a rounded panel that holds one navigation row per item, in list order.
 */
@Composable
fun profileMenu(
    modifier: Modifier,
    settings: ProfilesMenuSettings,
    name: String,
    items: List<MenuRowData>,
    onClick: (MenuRow) -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = stringResource(id = R.string.names_moshi_world, name),
            color = TextColor,
            style = MaterialTheme.typography.subtitle1,
        )
        Gap(settings.profileSelectionTopPadding.dp)
        // The modifiers apply in order: the border and the shadow are drawn outside the clip, then
        // the panel colour fills the clipped shape.
        Column(
            modifier = Modifier
                .border(2.dp, PanelColor, RoundedCornerShape(20.dp))
                .customShadow(ShadowStyle(2.dp, 2.dp, 0.01.dp, PanelColor), RoundedCornerShape(20.dp))
                .clip(RoundedCornerShape(20.dp))
                .background(PanelColor),
        ) {
            // The rows are white and each one is followed by a 2dp gap, so the panel colour shows
            // through as dividers. The last row also gets a gap, which leaves a strip at the
            // bottom.
            items.forEach { item ->
                navigationRow(
                    icon = item.icon,
                    onClick = { onClick(item.rowType) },
                    text = item.title,
                )
                Gap(2.dp)
            }
        }
    }
}

/**
 * A fixed-height row made of an icon, a title and a tinted arrow at the end.
 */
@Composable
fun navigationRow(
        icon: Int,
        onClick: () -> Unit,
        text: String,
) {
    // The click modifier comes before background and padding, so the whole 60dp row can be tapped,
    // padding included.
    Row(
            modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .tappable(onClick)
                    .background(Color.White)
                    .padding(
                            horizontal = 15.dp,
                    ),
            verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
        )
        Gap(8.dp)
        Text(
            text = text,
            color = TextColor,
            style = MaterialTheme.typography.body1,
        )
        // The weighted spacer takes the width left over, which pushes the arrow to the end of the
        // row.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_left_button),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(Color(0xFF00C8B1)),
        )
    }
}

/**
 * A title above a horizontal lazy list of profile items, which ends with one add button.
 */
@Composable
fun profileSwitcher(
        settings: ProfilesMenuSettings,
        profiles: List<BaseProfile>,
        onAdd: () -> Unit,
        onSelect: (BaseProfile) -> Unit,
) {
    Column {
        Text(
            text = "Switch to another profile",
            modifier = Modifier.padding(start = settings.contentHorizontalPadding.dp),
            color = TextColor,
            style = MaterialTheme.typography.subtitle1,
        )
        Gap(settings.profilesRowTopPadding.dp)
        // The content padding uses the same horizontal value as the title's start padding, so the
        // first item lines up with the text.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = settings.contentHorizontalPadding.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            // Each profile gets an item of the width from settings. A tap passes that profile to
            // onSelect.
            items(profiles) { profile ->
                ProfileItem(
                        modifier = Modifier.width(settings.profileItemWidth.dp),
                        profile = profile,
                        onClick = onSelect,
                )
            }
            // Added after all profiles, so the add button is always last and still appears when
            // the list is empty.
            item {
                AddProfileButton(Modifier.width(settings.profileItemWidth.dp), true, onAdd, MaterialTheme.typography.body1)
            }
        }
    }
}

/**
 * Chooses the layout settings and maps loadingStatus to what is drawn.
 */
@Composable
fun profilesScreen(
    state: ProfilesMenuState,
    onBack: () -> Unit,
    onManage: () -> Unit,
    onHelp: () -> Unit,
    onSelect: (BaseProfile) -> Unit,
    onAdd: () -> Unit,
    onMenuRowClick: (MenuRow) -> Unit,
    onParentalGateSubmitted: (String) -> Unit,
) {
    val screenWidth = LocalContext.current.resources.displayMetrics.widthPixels

    // Two complete settings objects are built positionally, and adaptiveValue returns one of them.
    // Changing a value means matching its position in the ProfilesMenuSettings constructor.
    val configuration = adaptiveValue(
            ProfilesMenuSettings(
                    141.dp,
                    Alignment.BottomStart,
                    PaddingValues(start = 50.dp, top = 50.dp, end = 70.dp),
                    PaddingValues(start = 10.dp, bottom = 26.dp),
                    1.5f,
                    20.dp,
                    125.dp,
                    20.dp,
                    15.dp,
                    20.dp,
                    20.dp,
            ),
            ProfilesMenuSettings(
                    250.dp,
                    Alignment.BottomCenter,
                    PaddingValues(start = 200.dp, top = 70.dp, end = 0.dp),
                    PaddingValues(bottom = 26.dp),
                    1.837f,
                    100.dp,
                    152.dp,
                    40.dp,
                    25.dp,
                    20.dp,
                    25.dp,
            ),
    )

    Box(modifier = Modifier.fillMaxSize()) {
        // A null status shows only the loader. LOADING shows the content with the loader over it,
        // FINISHED shows only the content, and any other status draws nothing inside the Box.
        when (state.loadingStatus) {
            null -> { ProfilesLoader(modifier = Modifier.align(Alignment.Center)) }
            LoadState.LOADING, LoadState.FINISHED -> {
                profilesContent(
                    state = state,
                    settings = configuration,
                    onMenuRowClick = onMenuRowClick,
                    onBack = onBack,
                    onManage = onManage,
                    onHelp = onHelp,
                    onParentalGateSubmitted = onParentalGateSubmitted,
                    onAdd = onAdd,
                    onSelect = onSelect,
                )
                // Composed after the content inside the same Box, so the loader is drawn over the
                // content while loading.
                if (state.loadingStatus == LoadState.LOADING) {
                    ProfilesLoader(modifier = Modifier.align(Alignment.Center))
                }
            }
            else -> { }
        }
    }
}

/**
 * Connects the view model to the screen. The view model comes from Koin unless one is passed in.
 */
@Composable
fun profilesRoute(
    route: ProfilesMenuViewModel = koinViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so no
    // state updates arrive while the screen is in the background.
    val state by route.state.collectAsStateWithLifecycle()
    // rememberSaveable keeps the flag through configuration changes and saved-state restoration,
    // so only the first resume of this screen passes true.
    val isFirstResume = rememberSaveable { mutableStateOf(true) }
    // The flag is passed first and cleared afterwards. Swapping the two lines would make even the
    // first resume report false.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        route.onResumed(isFirstResume.value)
        isFirstResume.value = false
    }
    // Each callback is a method reference on the same view model, so every user action goes back
    // through it.
    profilesScreen(
        state = state,
        onBack = route::onBackClicked,
        onManage = route::clearDialogs,
        onHelp = route::dialogOkClicked,
        onSelect = route::onProfileClicked,
        onAdd = route::onAddProfileClicked,
        onMenuRowClick = route::onMenuRowClicked,
        onParentalGateSubmitted = route::onParentalGateSubmittedValue,
    )
}

/**
 * Puts the close button in the top-end corner, above the content.
 */
@Composable
fun addProfileFooter(onClose: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // zIndex 1 keeps the button above siblings in the same parent. The 36dp is passed to
        // CloseButton as a positional argument.
        CloseButton(
            Modifier
                .zIndex(1f)
                .padding(top = 42.dp, end = 24.dp)
                .align(Alignment.TopEnd),
            onClose,
            36.dp,
        )
    }
}
