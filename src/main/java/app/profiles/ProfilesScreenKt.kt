/*
 * Renders a profile-picking screen in Jetpack Compose. ProfilesRoute turns LiveData from a
 * Koin-provided ProfilesViewModel into Compose state and passes plain values and callbacks to
 * ProfilesContent. ProfilesContent draws layered background art, then either a centered loader or
 * a column holding ProfilesTitleBar and a grid of profile tiles that ends in an add tile. Clicks
 * go back up as view-model method references, and the network dialog's visibility is a
 * MutableState shared between the view model and the dialog's OK button. Profiles load on
 * ON_CREATE, and a finish event from the view model closes the host activity.
 */
@file:JvmName("ProfilesScreenKt")

package app.profiles

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.profiles.BaseProfile
import com.jalromex.sleepstories.ui.profiles.ProfilesActivity
import org.koin.androidx.compose.koinViewModel
import app.ui.components.BackButton
import app.ui.components.GlobalLoader
import app.ui2.LoadState
import app.navroutes.ProfilesViewModel
import theme.AppColors
import util.isTablet

/**
 * Title row with an optional back button. The title stays centered in the full width whether or
 * not the button is shown.
 */
@Composable
internal fun ProfilesTitleBar(
    modifier: Modifier = Modifier,
    title: String,
    showBack: Boolean,
    onBackClicked: () -> Unit
) {
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        if (showBack) {
            BackButton(
                Modifier.align(Alignment.CenterStart).padding(start = 20.dp),
                onBackClicked
            )
        }
        // The 60dp horizontal padding keeps a long title, which is ellipsized, clear of the back
        // button set 20dp in from the start edge. Tablets use the smaller titleMedium style and
        // phones use headlineMedium.
        Text(
            text = title,
            modifier = Modifier.wrapContentSize().padding(horizontal = 60.dp).align(Alignment.Center),
            color = AppColors.TitleText,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = if (isTablet()) MaterialTheme.typography.titleMedium else MaterialTheme.typography.headlineMedium
        )
    }
}

/**
 * Stateless screen body: all data and handlers come from the caller, and the only value written
 * back is showNetworkDialog, when OK is tapped.
 */
@Composable
internal fun ProfilesContent(
    profiles: List<BaseProfile>,
    query: String?,
    isEditing: Boolean,
    showNetworkDialog: MutableState<Boolean>,
    showAddTile: Boolean,
    onAddProfileClick: () -> Unit,
    onProfileClicked: (BaseProfile) -> Unit,
    onBackClicked: () -> Unit,
    loadingStatus: LoadState
) {
    // The window width in pixels is converted to dp, and its float value feeds
    // ProfilesLayoutSettings along with spacing 50, padding 12 and a column limit of 4 on tablets
    // or 2 on phones.
    val containerWidth = LocalWindowInfo.current.containerSize.width
    val screenWidth = with(LocalDensity.current) { containerWidth.toDp() }
    val layoutSettings = if (isTablet()) {
        ProfilesLayoutSettings(screenWidth.value, 50f, 12f, 4, profiles.size)
    } else {
        ProfilesLayoutSettings(screenWidth.value, 50f, 12f, 2, profiles.size)
    }
    // Children are stacked in order, so the background art drawn first sits beneath the loader or
    // the profile column.
    Box(modifier = Modifier.background(AppColors.ScreenBackground)) {
        // Top art is a 250dp cropped image whose lower 130dp is overlaid with a vertical gradient
        // from GradientStart to GradientEnd.
        Box(modifier = Modifier.fillMaxWidth().height(250.dp).align(Alignment.TopCenter)) {
            Image(
                painter = painterResource(id = 2131231564),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            Box(
                modifier = Modifier.height(130.dp).fillMaxWidth().align(Alignment.BottomCenter)
                    .background(Brush.verticalGradient(listOf(AppColors.GradientStart, AppColors.GradientEnd)))
            )
        }
        // Bottom art mirrors the top, with the gradient reversed along its upper edge, and adds an
        // uncropped image pinned 20dp above the bottom.
        Box(
            modifier = Modifier.fillMaxWidth().height(250.dp).align(Alignment.BottomCenter)
                .background(Color.White)
        ) {
            Image(
                painter = painterResource(id = 2131231563),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            Box(
                modifier = Modifier.height(130.dp).fillMaxWidth().align(Alignment.TopCenter)
                    .background(Brush.verticalGradient(listOf(AppColors.GradientEnd, AppColors.GradientStart)))
            )
            Image(
                painter = painterResource(id = 2131231428),
                contentDescription = null,
                modifier = Modifier.padding(bottom = 20.dp).align(Alignment.BottomCenter)
            )
        }
        // Only LOADING shows the loader. Every other state shows the profile column, even when the
        // list is empty.
        if (loadingStatus == LoadState.LOADING) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                GlobalLoader()
            }
        } else {
            Column(modifier = Modifier.fillMaxSize()) {
                Spacer(modifier = Modifier.height(44.dp))
                // showAddTile switches the bar between the manage title with a back button and the
                // chooser title without one.
                ProfilesTitleBar(
                    showBack = showAddTile,
                    onBackClicked = onBackClicked,
                    title = stringResource(
                        if (showAddTile) R.string.manage_profiles else R.string.who_is_jumping_into_the_world_of_moshi
                    )
                )
                Spacer(modifier = Modifier.height(if (isTablet()) 200.dp else 51.dp))
                // While the count in layoutSettings.profiles is below the column limit, the grid
                // uses that count plus one, so every tile and the add tile share one row. For
                // example, one profile on a phone gives 2 columns and zero profiles give 1, while
                // 5 profiles on a tablet stay at the limit of 4.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(
                        if (layoutSettings.profiles < layoutSettings.numberOfColumns) {
                            layoutSettings.profiles + 1
                        } else {
                            layoutSettings.numberOfColumns
                        }
                    ),
                    modifier = Modifier.wrapContentSize().testTag("profiles"),
                    contentPadding = PaddingValues(horizontal = layoutSettings.horizontalSpacing.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Every profile gets a tile, followed by an entry without a profile for the add tile
                    val entries = ArrayList<ProfileEntry>()
                    profiles.forEach { entries.add(ProfileEntry(it)) }
                    // The null entry is appended unconditionally, so the add tile appears even
                    // when showAddTile is false.
                    entries.add(ProfileEntry(null))
                    // A tile is marked when its id equals query or while isEditing is true. An
                    // entry without a profile falls through the elvis operator to
                    // AddProfileButton.
                    items(entries) { entry ->
                        entry.profile?.let { profile ->
                            ProfileTile(
                                Modifier.padding(horizontal = layoutSettings.cellPadding.dp),
                                profile,
                                profile.id == query || isEditing,
                                { onProfileClicked(profile) },
                                showAddTile,
                                MaterialTheme.typography.titleMedium,
                                AppColors.TitleText
                            )
                        } ?: AddProfileButton(
                            Modifier.padding(start = 12.dp, end = 12.dp),
                            isEditing,
                            onAddProfileClick,
                            MaterialTheme.typography.titleSmall,
                            0f
                        )
                    }
                }
                // onDismissRequest does nothing, so outside taps and back presses leave the dialog
                // open. Only OK clears the shared state and hides it.
                if (showNetworkDialog.value) {
                    AlertDialog(
                        onDismissRequest = {},
                        confirmButton = {
                            TextButton(onClick = { showNetworkDialog.value = false }) {
                                Text(text = "OK")
                            }
                        },
                        title = { Text(text = "No internet connection") }
                    )
                }
            }
        }
    }
}

/**
 * Connects ProfilesViewModel to ProfilesContent. The host activity must be a ProfilesActivity,
 * because the as cast fails for any other host.
 */
@Composable
internal fun ProfilesRoute(viewModel: ProfilesViewModel = koinViewModel()) {
    // These initial values hold until each LiveData emits: the loader shows first, isEditing
    // starts true, and no profile id matches the empty current.
    val loadingStatus by viewModel.loadingStatusLiveData.observeAsState(LoadState.LOADING)
    val profiles by viewModel.profiles.observeAsState(emptyList())
    // The view model's MutableState is kept as the same object, so the dialog reads and writes the
    // state the view model sets.
    val showNetworkDialog = remember { viewModel.showNetworkDialog }
    val isEditing by viewModel.isEditing.observeAsState(true)
    val current by viewModel.current.observeAsState("")
    val showAddTile by viewModel.showAddTile.observeAsState(false)
    // Calls loadProfiles when the lifecycle owner reports ON_CREATE.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        viewModel.loadProfiles()
    }
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val activity = LocalActivity.current as ProfilesActivity
    // observe runs on every recomposition. Remembering the Observer per context and activity
    // passes LiveData the same instance each time, and LiveData ignores an observer already
    // registered with this owner, so finish is not attached more than once.
    viewModel.finishEvent.observe(
        lifecycleOwner,
        remember(context, activity) {
            Observer<Unit> { activity.finish() }
        }
    )
    ProfilesContent(
        profiles = profiles,
        query = current,
        isEditing = isEditing,
        showNetworkDialog = showNetworkDialog,
        showAddTile = showAddTile,
        onAddProfileClick = viewModel::onAddProfileClicked,
        onProfileClicked = viewModel::onProfileClicked,
        onBackClicked = viewModel::onBackClicked,
        loadingStatus = loadingStatus
    )
}
