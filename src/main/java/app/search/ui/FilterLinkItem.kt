/*
 * Renders one filter link as a content button with its label, filter id and tab target, plus a
 * click listener bound to the search view model.
 */
package app.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.navigation3.MainTab
import app.search.SearchViewModel
import com.jalromex.sleepstories.data.model.search.ViewFilterLink
import app.paging.v_2

class FilterLinkItem(
    val filterLink: ViewFilterLink,
    val viewModel: SearchViewModel,
) {
    @Composable
    operator fun invoke(item: v_2) {
        val buttonLabel = filterLink.buttonLabel
        // A missing button label is shown as an empty string.
        val label = buttonLabel ?: ""
        val filterId = filterLink.filterId
        val tabNavigationTarget: MainTab? = filterLink.tabNavigationTarget
        // The listener is remembered per view model, so recompositions reuse it until the view
        // model changes.
        val onClickListener = remember(viewModel) { SearchPairEmitter(viewModel) }
        ContentButton(label, filterId, tabNavigationTarget, onClickListener)
    }
}
