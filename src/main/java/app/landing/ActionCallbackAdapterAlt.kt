package app.landing

import app.interactive.HomeViewModel
import ui.components.Resource
import app.search.SearchState
import app.search.SearchViewModel
import b2.k2_2
import b2.o1_2
import com.jalromex.sleepstories.data.model.search.SearchFilters
import com.jalromex.sleepstories.data.model.search.SearchFiltersGroup
import com.jalromex.sleepstories.domain.Interactive
import com.jalromex.sleepstories.ui.library.playlist.PlaylistDetailsFragment
import com.zaltevio.interactives.melvoria.MelvoRiaActivity
import f1.c5_2

class ActionCallbackAdapterAlt(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Input that is not an Interactive does nothing. A locked one only raises isLocked
                // and never navigates.
                val viewModel = target as HomeViewModel
                val isInteractive = p1 is Interactive
                if (isInteractive && (p1 as Interactive).isLocked) {
                    viewModel.isLocked.value = true
                } else if (isInteractive) {
                    viewModel.navigationTarget.value = (p1 as Interactive).activityId
                }
                return Unit
            }
            1 -> {
                val handler = target as e.n_2
                val owner = p1 as d6.l
                handler.a.i(true)
                handler.b.f(true)
                // Unlike the other branches, this one returns a value built from the owner and
                // handler instead of Unit.
                return e.i_2(owner, handler)
            }
            2 -> {
                val alpha = target as c5_2
                val scope = p1 as o1_2
                scope.j1(k2_2.b)
                scope.d((alpha.value as Number).toFloat())
                scope.w(scope.density * 12.0f)
                return Unit
            }
            3 -> {
                val viewModel = target as SearchViewModel
                val resource = p1 as Resource<*>?
                if (resource is Resource.Success<*>) {
                    viewModel.setState(SearchState.InitialState)
                    val filters = resource.data as SearchFilters?
                    val searchFiltersGroups: List<SearchFiltersGroup>? = filters?.searchFiltersGroups
                    viewModel.filterGroups = searchFiltersGroups
                    viewModel.filterGroupsSignal.i(searchFiltersGroups)
                } else if (resource is Resource.Error<*>) {
                    viewModel.setState(SearchState.Error(resource.error))
                }
                return Unit
            }
            4 -> {
                val fragment = target as PlaylistDetailsFragment
                fragment.viewModel.clearFilters(fragment.Y())
                return Unit
            }
            else -> {
                val activity = target as MelvoRiaActivity
                activity.onExitRequested()
                return Unit
            }
        }
    }
}
