/*
 * Builds a search screen in Jetpack Compose. SearchScreen turns three LiveData streams from
 * SearchViewModel into Compose state and passes them, with callbacks that forward to the view
 * model, to SearchContent. SearchContent stacks a search field row above a results column, chooses
 * between an empty view, a filter message and the result grid from the ScreenState, and then emits
 * a second full-size Box that shows an error view for ErrorState. SearchField picks the field's
 * load indicator from the empty and loading flags. The grid is driven by an adapter, layout
 * manager and spacing decoration supplied by the caller.
 */
package app.search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.d_2
import app.ui.decor.ItemSpacingDecoration
import app.playlist.rename.SearchViewModel
import app.search.ScreenState
import app.search.ScreenState.EmptyState
import app.search.ScreenState.ErrorState
import app.search.ScreenState.LoadedState
import app.search.ScreenState.InitialState
import app.ui.components.BottomActionButtons.CloseButton
import app.ui.components.ErrorViews.errorView
import app.ui.components.SearchInputField
import app.ui.components.SearchLoadState
import app.ui.input.onUserInput
import app.ui.modifiers.screenBackground
import app.ui.compose.AppTypography
import app.ui.theme.MessageTextColor
import com.jalromex.sleepstories.R

/**
 * Holds no state of its own: everything it shows comes in as parameters and the search actions
 * leave through the callbacks, so the same layout can be driven without a view model.
 */
@Composable
fun SearchContent(
    adapter: d_2?,
    layoutManager: GridLayoutManager,
    itemSpacing: ItemSpacingDecoration?,
    isLoading: Boolean,
    state: ScreenState,
    query: String?,
    onBackClick: () -> Unit,
    onCancelClick: () -> Unit,
    onSearchQueryChanged: (String) -> Unit,
    onRetryClick: () -> Unit,
    onSearchLostFocus: () -> Unit,
    onKeyboardSearchTapped: () -> Unit
) {
    // May be null when no keyboard controller is available, which is why the hide call below uses
    // a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    Box(Modifier.screenBackground().fillMaxSize()) {
        Column {
            SearchField(
                modifier = Modifier.padding(start = 20.dp, top = 36.dp),
                onBackClick = onBackClick,
                onSearchQueryChanged = onSearchQueryChanged,
                onSearchLostFocus = onSearchLostFocus,
                onCancelClick = onCancelClick,
                onKeyboardSearchTapped = onKeyboardSearchTapped,
                isLoading = isLoading,
                isEmpty = state == EmptyState,
                query = query
            )
            // Interacting with the results hides the keyboard and ends the search focus
            Column(
                modifier = Modifier.onUserInput {
                    keyboardController?.hide()
                    onSearchLostFocus()
                },
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // ScreenState subtypes are distinct, so at most one of these two branches runs for
                // a given state.
                if (state is EmptyState) {
                    EmptySearchContent()
                }
                if (state is LoadedState) {
                    // The message appears only when the loaded state has a filter and a non-null
                    // message; otherwise nothing is added above the grid.
                    if (state.hasFilter) {
                        Column(
                            Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            state.message?.let { message ->
                                Text(
                                    text = message,
                                    modifier = Modifier
                                        .padding(start = 30.dp, top = 16.dp, end = 30.dp, bottom = 40.dp),
                                    color = MessageTextColor,
                                    textAlign = TextAlign.Center,
                                    style = AppTypography.body
                                )
                            }
                        }
                    }
                }
                // The grid is composed in every state, not just LoadedState; outside it the grid
                // gets zero width instead of being left out, so it takes no space while keeping
                // the same adapter and layout manager.
                CollectionGrid(
                    (if (state is LoadedState) Modifier.fillMaxSize() else Modifier.width(0.dp)).padding(
                        start = 20.dp,
                        top = 24.dp,
                        end = 20.dp
                    ),
                    adapter,
                    layoutManager,
                    itemSpacing
                )
            }
        }
    }
    // Emitted after the main content, so when both are stacked it draws over the search field and
    // results.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (state is ErrorState) {
            Box(Modifier.matchParentSize(), contentAlignment = Alignment.Center) {
                // Falls back to the generic error string when the state carries no message.
                errorView(state.message ?: stringResource(R.string.general_error), onRetryClick)
            }
        }
    }
}

@Composable
fun SearchScreen(
    searchViewModel: SearchViewModel,
    adapter: d_2?,
    layoutManager: GridLayoutManager,
    itemSpacing: ItemSpacingDecoration?
) {
    // These initial values apply until each LiveData emits: not loading, InitialState and a null
    // query. The loading flag is read from searchFocusState.
    val isLoading by searchViewModel.searchFocusState.observeAsState(initial = false)
    val state by searchViewModel.screenState.observeAsState(initial = InitialState)
    val query by searchViewModel.queryFlow.observeAsState(initial = null)
    SearchContent(
        adapter = adapter,
        layoutManager = layoutManager,
        itemSpacing = itemSpacing,
        isLoading = isLoading,
        state = state,
        query = query,
        onBackClick = { searchViewModel.onBackPressed() },
        onCancelClick = { searchViewModel.onCancelSearchClicked() },
        onSearchQueryChanged = { searchViewModel.onSearchQueryChanged(it) },
        onRetryClick = { searchViewModel.onRetryPressed() },
        onSearchLostFocus = { searchViewModel.onSearchLostFocus() },
        onKeyboardSearchTapped = { searchViewModel.onKeyboardSearchTapped() }
    )
}

@Composable
private fun SearchField(
    modifier: Modifier,
    onBackClick: () -> Unit,
    onSearchQueryChanged: (String) -> Unit,
    onSearchLostFocus: () -> Unit,
    onCancelClick: () -> Unit,
    onKeyboardSearchTapped: () -> Unit,
    isLoading: Boolean,
    isEmpty: Boolean,
    query: String?
) {
    // Overwritten with isEmpty on every recomposition before it is read, so the remembered initial
    // true is never what the field sees; it always mirrors isEmpty.
    val initialState = remember { mutableStateOf(true) }
    initialState.value = isEmpty
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        SearchInputField(
            modifier = Modifier.width(275.dp),
            query = query,
            hint = stringResource(R.string.search_tracks),
            onQueryChanged = onSearchQueryChanged,
            leadingIcon = null,
            onLostFocus = onSearchLostFocus,
            onCancel = onCancelClick,
            onKeyboardSearch = onKeyboardSearchTapped,
            loadState = when {
                // Order matters: the empty flag wins over loading. For example, isEmpty true with
                // isLoading true gives Initial, isEmpty false with isLoading true gives Loading,
                // and both false gives Default.
                initialState.value -> SearchLoadState.Initial
                isLoading -> SearchLoadState.Loading
                else -> SearchLoadState.Default
            }
        )
        // Placed beside the fixed-width input and wired to onBackClick, which SearchScreen routes
        // to onBackPressed.
        CloseButton(onClick = onBackClick)
    }
}
