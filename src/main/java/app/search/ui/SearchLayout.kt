/*
 * Builds the search screen from a SearchViewModel. SearchLayout observes the view model's LiveData
 * streams as Compose state and picks what to draw from the current ScreenState. SearchBarSection
 * draws the top bar, and SearchLinkButton draws a standalone button that hands its link and link
 * type back to the caller. Data flows from view model fields into the composables, and user events
 * flow back as calls on the view model or on the lambdas passed in. The search bar, the
 * state-specific content and a results grid stack in one column, and the grid's column count stays
 * fixed while SearchLayout remains in composition.
 */
package app.search.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.search.SearchCollection

import app.search.ScreenState
import app.search.SearchViewModel

import components.BackButton
import components.ErrorScreen
import components.FilterData
import components.LoaderVeiw
import components.PrimaryButton
import components.SearchBarState
import components.SearchTextField

import extensions.appBackground

import links.LinkType

import modifiers.onWindowChanged

import theme.TextColor
import theme.appTypography

@Composable
fun SearchLinkButton(
    title: String?,
    link: String?,
    linkType: LinkType?,
    onClick: (String?, LinkType?) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(start = 20.dp, top = 24.dp, end = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The click forwards the link and link type received as parameters in the latest
        // composition.
        PrimaryButton(onClick = { onClick(link, linkType) }, text = title)
        Spacer(Modifier.height(80.dp))
    }
}

@Composable
fun SearchLayout(
    searchViewModel: SearchViewModel,
    onFilterClick: (String, String, Boolean) -> Unit,
    onFilterReset: () -> Unit,
    onCollectionClick: (SearchCollection) -> Unit
) {
    // Each observeAsState recomposes when its LiveData emits. The ones without an initial value
    // start as null until the first emission, which is why filterData and searchCollections are
    // null-checked further down.
    val searchCollections by searchViewModel.searchCollections.observeAsState()
    val filterData by searchViewModel.filterData.observeAsState()
    val filterReset by searchViewModel.filterReset.observeAsState()
    val loading by searchViewModel.loading.observeAsState(false)
    // loading starts as false and screenState starts as the InitialState instance, so the first
    // frame shows the initial layout before any emission.
    val screenState by searchViewModel.renderState.observeAsState(ScreenState.InitialState.instance)
    val isAppBarExpanded by searchViewModel.isAppBarExpanded.observeAsState(null)
    val storySearchTile = searchViewModel.storySearchTile
    val resources = LocalContext.current.resources
    // Grid column count from the screen width in dp
    val columnsCount = remember {
        // Because remember has no key, this block runs once when SearchLayout enters composition,
        // and the count is not recomputed while it stays there.
        val density = resources.displayMetrics
        // Dividing widthPixels by density gives the width in dp. For example, 1080 px at density
        // 2.625 is about 411 dp, which falls to the else branch and gives 2 columns.
        val screenWidth = density.widthPixels / density.density
        when {
            // The thresholds are strict, so exactly 470 dp still gives 2 columns, exactly 1024 dp
            // gives 4, and 900 dp gives 4.
            screenWidth.toInt() > 1024 -> { 5 }
            screenWidth.toInt() > 800 -> { 4 }
            screenWidth.toInt() > 470 -> { 3 }
            else -> { 2 }
        }
    }
    val windowInfo = LocalWindowInfo.current
    // Read straight from the view model during composition rather than through observeAsState,
    // then passed on to ItemClickAction.
    val currentSearchIns = searchViewModel.searchUiState.value
    // A single remembered grid state is shared by the LaunchedEffect that resets scrolling and by
    // the grid itself.
    val rowSpace = rememberLazyGridState()
    val staggeredPaddingValues = remember { PaddingValues(6.dp, 6.dp, 6.dp, 10.dp) }
    Box(modifier = Modifier.appBackground().fillMaxSize()) {
        Column {
            // Typing, opening and submitting all trigger the same loadCollections call. The string
            // given to onClear is pushed into the onStoryPlayClicked stream. The bar is enabled
            // only in the InitialState instance, and loading drives its expanded flag.
            SearchBarSection(
                modifier = Modifier.padding(start = 20.dp, top = 36.dp),
                onCancel = searchViewModel::onBackPressed,
                onClear = { searchViewModel.onStoryPlayClicked.onNext(it) },
                onFocus = { searchViewModel.onSearchFocused(screenState) },
                onChange = { searchViewModel.loadCollections() },
                onOpen = { searchViewModel.loadCollections() },
                onSubmit = { searchViewModel.loadCollections() },
                expanded = loading,
                enabled = screenState == ScreenState.InitialState.instance,
                query = isAppBarExpanded
            )
            // Reports window changes to the view model, passing the LocalWindowInfo read above.
            Column(
                modifier = Modifier.onWindowChanged { searchViewModel.onWindowChanged(windowInfo) },
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // Binding screenState to state lets the LoadedState and ErrorState branches read
                // their message fields through smart casts.
                when (val state = screenState) {
                    is ScreenState.EmptyState -> {
                        SearchEmptyView()
                    }
                    is ScreenState.InitialState, is ScreenState.FilterState -> {
                        // Filters appear in both InitialState and FilterState once filterData has
                        // emitted. Collections are added only in InitialState, so FilterState
                        // shows the filters alone.
                        filterData?.let { FilterData(null, it, onFilterClick, onFilterReset, screenState) }
                        if (screenState is ScreenState.InitialState) {
                            searchCollections?.let {
                                CollectionSection(
                                    Modifier.fillMaxSize().verticalScroll(rememberScrollState())
                                        .padding(20.dp, 36.dp, 20.dp, 48.dp),
                                    it,
                                    onCollectionClick
                                )
                            }
                        }
                    }
                    is ScreenState.LoadedState -> {
                        // A loaded state without a filter adds nothing here and leaves only the
                        // grid below. With a filter, its message is shown centred above the grid
                        // when it is non-null.
                        if (state.hasFilter) {
                            Column(
                                modifier = Modifier.fillMaxWidth().padding(start = 20.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                val filterMessage = state.message
                                filterMessage?.let {
                                    Text(
                                        it,
                                        Modifier.padding(30.dp, 16.dp, 30.dp, 40.dp),
                                        color = TextColor,
                                        textAlign = TextAlign.Center,
                                        style = appTypography.bodyText
                                    )
                                }
                            }
                        }
                    }
                    is ScreenState.ErrorState -> {
                        // A null error message falls back to the general_error string, and
                        // retrying goes to the view model's onRetryPressed.
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            ErrorScreen(
                                state.message ?: stringResource(R.string.general_error),
                                searchViewModel::onRetryPressed
                            )
                        }
                    }
                    is ScreenState.LoadingState -> {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            LoaderVeiw()
                        }
                    }
                }

                // The grid is left out only when screenState equals the EmptyState instance or
                // equals ErrorState(null). Every other state, including loading, draws it below
                // the state-specific content.
                if (screenState != ScreenState.EmptyState.instance && screenState != ScreenState.ErrorState(null)) {
                    // Keyed on filterReset, so the grid scrolls back to the first item whenever
                    // that LiveData emits a different value, and also once when this branch first
                    // enters composition.
                    LaunchedEffect(filterReset) {
                        rowSpace.scrollToItem(0)
                    }
                    // GridCells.Fixed uses the count computed once above. The items come from
                    // ItemClickAction, which receives that same count.
                    LazyVerticalGrid(
                        modifier = Modifier.padding(top = 20.dp),
                        columns = GridCells.Fixed(columnsCount),
                        state = rowSpace,
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalArrangement = Arrangement.spacedBy(15.dp),
                        contentPadding = PaddingValues(start = 18.dp, end = 18.dp, bottom = 40.dp),
                        content = { ItemClickAction(storySearchTile, currentSearchIns, searchViewModel, columnsCount) }
                    )
                }
            }
        }
    }
}

@Composable
fun SearchBarSection(
    modifier: Modifier,
    onCancel: () -> Unit,
    onClear: (String) -> Unit,
    onFocus: () -> Unit,
    onChange: () -> Unit,
    onOpen: () -> Unit,
    onSubmit: () -> Unit,
    expanded: Boolean,
    enabled: Boolean,
    query: String?
) {
    // The remembered state is overwritten with enabled on every composition, so it always mirrors
    // enabled. The remember only keeps the same state object across recompositions.
    val showBackButton = remember { mutableStateOf(true) }
    showBackButton.value = enabled
    Row(
        modifier = modifier.padding(bottom = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AnimatedVisibility(visible = showBackButton.value) {
            BackButton(onClick = onCancel)
        }
        // Initial wins whenever the back button is shown, so Loading is reachable only when
        // enabled is false and expanded is true. For example, enabled=false with expanded=true
        // gives Loading, while enabled=false with expanded=false gives Default.
        val searchBarState = if (showBackButton.value) {
            SearchBarState.Initial
        } else if (expanded) {
            SearchBarState.Loading
        } else {
            SearchBarState.Default
        }
        // Arguments are passed by position in this order: the modifier, the query, the
        // R.string.search text, the five callbacks in the order received, and then the computed
        // bar state.
        SearchTextField(
            Modifier.fillMaxWidth(),
            query,
            stringResource(R.string.search),
            onClear,
            onFocus,
            onChange,
            onOpen,
            onSubmit,
            searchBarState
        )
    }
}
