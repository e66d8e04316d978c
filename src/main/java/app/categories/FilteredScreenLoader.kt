/*
 * Applies a fetched FilteredScreen to a CategoriesViewModel by writing its backing fields and
 * LiveData. A null screen, or one with no screenViews, publishes a ContentError and hides the
 * card. A "series_filtered" screen starts a series load in viewModelScope, hides the card and
 * publishes the screen at once. Any other screen starts two Rx requests for the category's
 * stories, with results observed on the Android main thread and the observers kept in the view
 * model. It then picks a series filter and publishes the screen.
 */
package app.categories

import androidx.lifecycle.viewModelScope
import ui.components.Resource
import com.jalromex.sleepstories.data.filters.CustomPlaylistsCombineFunction
import com.jalromex.sleepstories.data.filters.SearchFiltersCombineFunction
import com.jalromex.sleepstories.data.filters.SearchFiltersMapFunction
import com.jalromex.sleepstories.data.model.story.StoryScreenType
import com.jalromex.sleepstories.networking.restapi.content.FilteredScreen
import com.jalromex.sleepstories.ui.content.categories.CategoriesViewModel
import com.jalromex.sleepstories.ui.content.categories.CategoriesViewModel.SeriesFilter
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

internal class FilteredScreenLoader(
    val viewModel: CategoriesViewModel,
    val storyScreenType: StoryScreenType,
    val categoryName: String,
    val selectFirst: Boolean
) : Function1<FilteredScreen?, Unit> {

    override fun invoke(screen: FilteredScreen?) {
        with(viewModel) {
            if (screen != null) {
                // Series screens skip the category requests, and loadSeries may post its result
                // after _pendingScreen has already been set below.
                if (screen.type == "series_filtered") {
                    viewModelScope.launch {
                        loadSeries(viewModel)
                    }
                    // Wherever card visibility changes, the plain field and its LiveData are
                    // written together so they stay equal.
                    _isCardVisible = false
                    _isCardVisibleLiveData.i(false)
                    _pendingScreen.i(
                        Resource.Success(
                            screen,
                            null,
                            null
                        )
                    )
                    return
                }

                // Stories of the whole category
                val allCategoryStories = categoriesRepository.getAllCategoryStories(
                    storyScreenType, categoryName
                )
                // Both requests pass the same io scheduler through g.
                val scheduler = Schedulers.io()
                // SingleObserveOn delivers the request's result on the Android main thread, so the
                // consumers can touch view model state there.
                val allCategoriesSingle = SingleObserveOn(
                    allCategoryStories.g(scheduler),
                    AndroidSchedulers.mainThread()
                )
                // ConsumerSingleObserver takes a success consumer followed by an error consumer,
                // and both here are built around this view model.
                val allCategoriesObserver = ConsumerSingleObserver(
                    SearchFiltersCombineFunction(
                        i0.n1_2(4, this)
                    ),
                    SearchFiltersMapFunction(
                        3,
                        e0.o2_2(3, this)
                    )
                )
                // The observer is a Disposable, and storing it gives the view model a handle on
                // this in-flight request.
                allCategoriesSingle.b(allCategoriesObserver)
                allCategoriesSubscription = allCategoriesObserver

                // Stories grouped by category
                val categoryStoriesSingle = SingleObserveOn(
                    categoriesRepository.getStoriesByCategory(
                        storyScreenType,
                        categoryName
                    ).g(scheduler),
                    AndroidSchedulers.mainThread()
                )
                // On success this request's stories go to CategoryStoriesConsumer for this view
                // model.
                val categoryStoriesObserver = ConsumerSingleObserver(
                    CustomPlaylistsCombineFunction(
                        CategoryStoriesConsumer(this),
                        2
                    ),
                    og.k_2(
                        d1.a0_2(3, this)
                    )
                )
                categoryStoriesSingle.b(categoryStoriesObserver)
                categoryStoriesSubscription = categoryStoriesObserver

                // Both requests have already started before screenViews is checked, so a screen
                // without views still fetches stories.
                if (!screen.screenViews.isNullOrEmpty()) {
                    // map { it } copies screenViews into a new list.
                    _seriesFilters = screen.screenViews?.map { it } ?: emptyList()
                    // A single filter is always selected, replacing any earlier choice, and card
                    // visibility is left as it was.
                    if (_seriesFilters.size == 1) {
                        _selectedSeriesFilter = SeriesFilter.Filtered(
                            _seriesFilters.firstOrNull()?.name
                        )
                    } else if (_selectedSeriesFilter == null) {
                        // With several filters, an existing selection is kept. Example: for
                        // filters [X, Y] where isAllFilter accepts only X, selectFirst gives
                        // Filtered(Y.name) with the card shown, and otherwise Unfiltered(X.name)
                        // with the card hidden. If no entry matches, the name is null.
                        if (selectFirst) {
                            val filter = _seriesFilters.firstOrNull { !CategoriesViewModel.isAllFilter(it) }
                            _selectedSeriesFilter =
                                SeriesFilter.Filtered(filter?.name)
                            _isCardVisible = true
                            _isCardVisibleLiveData.i(true)
                            _selectFilterScreenData.i(
                                _selectedSeriesFilter
                            )
                        } else {
                            val filter = _seriesFilters.firstOrNull { CategoriesViewModel.isAllFilter(it) }
                            _selectedSeriesFilter = SeriesFilter.Unfiltered(
                                filter?.name
                            )
                            _isCardVisible = false
                            _isCardVisibleLiveData.i(false)
                            _selectFilterScreenData.i(
                                _selectedSeriesFilter
                            )
                        }
                    }
                    // The screen is published only after the filter choice, so observers of
                    // _pendingScreen see the selection already in place.
                    _pendingScreen.i(
                        Resource.Success(
                            screen,
                            null,
                            null
                        )
                    )
                } else {
                    // Views were absent or empty, so the screen is reported as a content error.
                    _pendingScreen.i(
                        Resource.ContentError("No Content found")
                    )
                    _isCardVisible = false
                    _isCardVisibleLiveData.i(false)
                }
            } else {
                // A null screen gets the same error and hidden card as an empty one.
                _pendingScreen.i(Resource.ContentError("No Content found"))
                _isCardVisible = false
                _isCardVisibleLiveData.i(false)
            }
        }
    }
}
