/*
 * Ignores any result that is not Resource.Success. On success it replaces the view model's story
 * id list with the ids of the one filter matched by groupId and filterId, then sets the state to
 * Loaded.
 */
package app.search

import com.jalromex.sleepstories.data.model.search.SearchFilters
import ui.components.Resource

class FilterResultLambda(
    val groupId: String,
    val filterId: String,
    val viewModel: SearchViewModel,
    val updateTimestamp: Boolean
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        val searchViewModel = viewModel
        val storyIdList = searchViewModel.storyIds
        if (o is Resource.Success<*>) {
            val filters = o.data as SearchFilters?
            val group = filters?.searchFiltersGroups?.firstOrNull { it.id == groupId }
            val filter = group?.filters?.firstOrNull { it.id == filterId }
            // A missing filters object, group or filter still clears the list instead of keeping
            // old ids. For example, an unknown filterId leaves storyIds empty.
            val storyIds = filter?.storyIds ?: emptyList()
            storyIdList.clear()
            storyIdList.addAll(to.u_2.w0(storyIds))
            if (updateTimestamp) {
                searchViewModel.lastFilterTime.i(System.currentTimeMillis())
            }
            searchViewModel.updateState(SearchState.Loaded)
        }
    }
}
