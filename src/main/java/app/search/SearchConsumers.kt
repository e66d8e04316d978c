package app.search

import com.jalromex.sleepstories.data.model.search.SearchCollection
import com.jalromex.sleepstories.data.model.search.SearchFilters
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber
import ui.components.Resource

// The consumers and handlers SearchViewModel subscribes its requests with.

/** Hands each search-filters result to handler (applySearch). */
class SearchFiltersConsumer(val kind: Int, val handler: (Any?) -> Unit) : Consumer<Any> {
    override fun accept(value: Any) {
        handler(value)
    }
}

/** Hands a failed collections load to handler (loadCollections). */
class CollectionsErrorConsumer(val kind: Int, val handler: (Throwable) -> Unit) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        handler(error)
    }
}

/** Hands the sent-analytics result to handler (sendQueryAnalytics). */
class AnalyticsSentConsumer(val kind: Int, val handler: (Any?) -> Unit) : Consumer<Any> {
    override fun accept(value: Any) {
        handler(value)
    }
}

/**
 * Shows the stories of the chosen filter: filterId inside the group groupId. Only a successful
 * result changes the screen; a missing group or filter shows no stories. With refresh the filter
 * time is posted on longSignal.
 */
class FilterSelectionHandler(
    val groupId: String?,
    val filterId: String,
    val viewModel: SearchViewModel,
    val refresh: Boolean,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (result is Resource.Success<*>) {
            val filters = result.data as SearchFilters?
            val group = filters?.searchFiltersGroups?.firstOrNull { it.id == groupId }
            val filter = group?.filters?.firstOrNull { it.id == filterId }
            viewModel.tilesState.clear()
            viewModel.tilesState.addAll(filter?.storyIds ?: emptyList())
            if (refresh) {
                viewModel.longSignal.post(System.currentTimeMillis())
            }
            viewModel.setState(ScreenState.FilterState.instance)
        }
    }
}

/** Delivers the ordered search collections; a failed load is logged. */
class CollectionsLoadedHandler(val kind: Int, val viewModel: SearchViewModel) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (result) {
            is Resource.Success<*> -> {
                @Suppress("UNCHECKED_CAST")
                viewModel.collectionsSignal.post(result.data as List<SearchCollection>? ?: emptyList())
            }
            is Resource.ContentError<*> -> {
                Timber.tag(viewModel.tag)
                Timber.e(result.message)
            }
            else -> {}
        }
    }
}

/** Logs a failed collections load under the view model's tag. */
class CollectionsErrorHandler(val kind: Int, val viewModel: SearchViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.tag(viewModel.tag)
        Timber.e(error)
    }
}

/** The query analytics were sent; nothing more is done with the answer. */
class AnalyticsSentHandler(val viewModel: SearchViewModel) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
    }
}

/** Logs a failed query-analytics send under the view model's tag. */
class AnalyticsErrorHandler(val kind: Int, val viewModel: SearchViewModel) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        Timber.tag(viewModel.tag)
        Timber.e(error as Throwable)
    }
}

/** Logs a failed search-filters reload under the view model's tag. */
class SearchFiltersErrorHandler(val kind: Int, val viewModel: SearchViewModel) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        Timber.tag(viewModel.tag)
        Timber.e(error as Throwable)
    }
}
