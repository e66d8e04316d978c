/*
 * Dispatches on kind. Kind 0 applies a search Resource to a SearchViewModel, kind 1 shows a
 * purchase-success snackbar on a PlaylistDetailsFragment, and any other kind starts
 * GalneZaActivity from the router's activity with APP_OPEN analytics params. For kind 0, a Success
 * with data rebuilds searchParams, tilesState, the filter link in stateFlow and a LoadedState.
 * Loading posts true to loadingSignal, and any other resource sets an ErrorState from its message.
 * A loaded or error result then posts false.
 */
package app.search

import y5.e0

import android.content.Context
import android.content.Intent
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.model.search.Search
import com.jalromex.sleepstories.data.model.search.SearchAnalyticsParams
import com.jalromex.sleepstories.data.model.search.ViewFilterLink
import com.jalromex.sleepstories.ui.galneza.GalneZaActivity
import com.jalromex.sleepstories.ui.library.playlist.PlaylistDetailsFragment
import app.navigation3.MainActivityRouter
import ui.components.Resource
import y5.v

class SearchResultHandler(val kind: Int, val target: Any) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> run {
                val viewModel = target as SearchViewModel
                val loadingSignal = viewModel.loadingSignal
                val result = value as Resource<*>
                // update the search results and state
                if (result is Resource.Success<*>) {
                    val search = result.data as Search?
                    if (search != null) {
                        val resultsSnapshot = if (search.resultsFound) to.u_2.e0(search.playlists, search.stories) else search.noResultsSuggestions
                        val analyticsSearchTerm = search.userQuery
                        // Counts both lists even when resultsFound is false. Example: 2 playlists
                        // and 3 stories give 5.
                        val resultsCount = search.playlists.size + search.stories.size
                        viewModel.searchParams =
                            SearchAnalyticsParams(
                                analyticsSearchTerm,
                                resultsCount,
                                viewModel.originId,
                                search.suggestedWords,
                                Origin.SearchMenu.value
                            )
                        // Clearing first means the list holds only this result's tiles, never
                        // tiles from an earlier search.
                        viewModel.tilesState.clear()
                        viewModel.tilesState.addAll(to.u_2.w0(resultsSnapshot))
                        val link: ViewFilterLink? = search.viewFilterLink
                        viewModel.stateFlow.value = link
                        // The first argument is the negation of resultsFound. Example:
                        // resultsFound false gives true, with noResultMessage passed alongside.
                        viewModel.setState(
                            ScreenState.LoadedState(
                                !search.resultsFound,
                                search.noResultMessage
                            )
                        )
                        loadingSignal.post(false)

                    }
                } else if (result is Resource.Loading<*>) {
                    loadingSignal.post(true)
                } else {
                    viewModel.setState(ScreenState.ErrorState(result.message))
                    loadingSignal.post(false)
                }
                return Unit
            }
            1 -> run {
                val fragment = target as PlaylistDetailsFragment
                fragment.showSnackbar(fragment.v(R.string.in_app_purchase_success))
                return Unit
            }
            else -> run {
                val router = target as MainActivityRouter
                val context: Context = router.activity
                val intent = Intent(context, GalneZaActivity::class.java)
                val action = Action.APP_OPEN
                intent.putExtra("extra_analytic_params", OriginAnalyticsParams(action))
                context.startActivity(intent)
                return Unit
            }
        }
    }
}
