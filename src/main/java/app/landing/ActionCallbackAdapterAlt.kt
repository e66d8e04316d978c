/*
 * Handles callbacks in which kind picks both the target type and the reaction, and every branch
 * returns Unit. Kind 0 opens or gates an Interactive on HomeViewModel, and kind 3 applies a
 * search-filters load result to SearchViewModel. Every other kind, including 1 and 2, asks a
 * MelvoRiaActivity to exit and ignores p1. Each branch casts target without checking, so a target
 * of the wrong type throws.
 */
package app.landing

import app.interactive.HomeViewModel
import androidx.lifecycle.i
import ui.components.Resource
import app.search.ScreenState
import app.search.SearchViewModel
import com.jalromex.sleepstories.data.model.search.SearchFilters
import com.jalromex.sleepstories.data.model.search.SearchFiltersGroup
import com.jalromex.sleepstories.domain.Interactive
import com.zaltevio.interactives.melvoria.MelvoRiaActivity

class ActionCallbackAdapterAlt(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Input that is not an Interactive does nothing. A locked one only raises showSubscribe
                // and never navigates.
                val viewModel = target as HomeViewModel
                val isInteractive = p1 is Interactive
                if (isInteractive && (p1 as Interactive).isLocked) {
                    viewModel.showSubscribe.value = true
                } else if (isInteractive) {
                    viewModel.activityToOpen.value = (p1 as Interactive).activityId
                }
                return Unit
            }
            3 -> {
                val viewModel = target as SearchViewModel
                val resource = p1 as Resource<*>?
                if (resource is Resource.Success<*>) {
                    viewModel.setState(ScreenState.InitialState.instance)
                    val filters = resource.data as SearchFilters?
                    val searchFiltersGroups: List<SearchFiltersGroup>? = filters?.searchFiltersGroups
                    // Null data gives null groups, which are stored and signalled as they are; the
                    // field is assigned before filterGroupsSignal is raised.
                    viewModel.filterGroups = searchFiltersGroups
                    viewModel.filterGroupsSignal.i(searchFiltersGroups)
                } else if (resource is Resource.Error<*>) {
                    viewModel.setState(ScreenState.ErrorState(resource.error?.message))
                }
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
