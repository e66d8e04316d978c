/*
 * Builds the categories screen. It reads the navigation arguments, wires the adapters and
 * listeners to CategoriesViewModel, starts the load, and then renders each of the view model's
 * observable fields into the binding. The view model is the listener for both tile lists and for
 * content updates. Taps and refreshes go to it and come back as selection, navigation, scroll or
 * refresh events. savedViewType is the only state the fragment keeps across view recreation.
 */
package com.jalromex.sleepstories.ui.content.categories

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.categories.CategoriesAdapter
import app.categories.ComposableHolder
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import com.jalromex.sleepstories.ui.content.categories.CategoriesViewModel.CategorySelection
import com.jalromex.sleepstories.ui.main.MainActivity
import common.disableSwipe
import app.databinding.ContentScreenHolder
import app.home.TileGroupAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import playback.PlaybackState
import ui.viewmodel.ErrorViewViewModel
import v2.c4_2

class CategoriesFragment : BaseFragment<ContentScreenHolder>() {

    override val layoutId: Int
        get() = R.layout.fragment_categories

    override val logTag: String
        get() = "CategoriesFragment"

    val viewModel: CategoriesViewModel by viewModel()

    lateinit var adapter: CategoriesAdapter

    private var savedViewType: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each fromBundle call parses the whole bundle again. It throws IllegalArgumentException
        // if category or screenType is missing or null.
        val category = CategoriesFragmentArgs.fromBundle(requireArguments()).category
        val storyScreenType = CategoriesFragmentArgs.fromBundle(requireArguments()).screenType
        // For example, the first creation with viewType "all" keeps "all". A recreated view then
        // reads null from the bundle and falls back to "all". If neither is set, the result is
        // empty, and loadStories treats that as not show-all.
        val viewType = (CategoriesFragmentArgs.fromBundle(requireArguments()).viewType ?: savedViewType).orEmpty()
        savedViewType = viewType
        // viewType is read once and then removed from the arguments. When the view is recreated,
        // fromBundle yields null, so the value kept from the first read is used instead.
        requireArguments().remove("viewType")
        binding.setScreenType(storyScreenType)
        // adapter must be assigned before the storiesState observer below, which calls setItems on
        // it.
        adapter = CategoriesAdapter(storyScreenType, viewModel)
        binding.storiesViewAll.adapter = adapter
        binding.setCategoryFilter(viewModel)

        // The view model removes itself from this repository in onCleared, so the registration
        // lasts as long as the view model rather than the view.
        viewModel.contentRepository.setOnContentUpdateListener(viewModel)

        binding.secondaryList.setListener(viewModel)
        binding.secondaryList.adapter = TileGroupAdapter()

        binding.primaryList.setListener(viewModel)
        binding.primaryList.adapter = TileGroupAdapter()

        // This runs only after the adapters and listeners are in place, because results arrive
        // later on the main thread and feed the observers registered below.
        viewModel.loadStories(storyScreenType, category, viewType)

        viewModel.analytics.profileRepository.trackCategoryOpened(category)

        viewModel.screenState.observe(viewLifecycleOwner) { state ->
            binding.setScreen(state?.value?.layout)
        }
        viewModel.storiesState.observe(viewLifecycleOwner) { state ->
            adapter.setItems(state?.value.orEmpty())
        }

        viewModel.tileGroupsState.observe(viewLifecycleOwner) { state ->
            val viewAllType = state?.value?.firstOrNull()?.viewAllType
            if (viewAllType != null) {
                binding.viewAll.visibility = View.VISIBLE
                binding.viewAll.setOnClickListener {
                    findNavController().navigate(
                        CategoriesFragmentDirections.actionOpenCategoriesScreen(
                            screenType = storyScreenType,
                            category = viewAllType,
                            viewType = "all",
                        )
                    )
                }
            } else {
                binding.viewAll.visibility = View.GONE
                binding.viewAll.setOnClickListener(null)
            }
            val groups = state?.value.orEmpty()
            // The container is hidden whenever there are no groups.
            binding.tilesGroupContainer.isVisible = groups.isNotEmpty()
            (binding.primaryList.adapter as? TileGroupAdapter)?.setItems(groups, null)
        }

        viewModel.viewAllTileGroupsState.observe(viewLifecycleOwner) { state ->
            val groups = state?.value.orEmpty()
            // This observer and the tileGroupsState observer both set viewAll visibility, so
            // whichever emits last decides it.
            binding.viewAll.isVisible = groups.isNotEmpty() && storyScreenType == binding.screenType
            (binding.secondaryList.adapter as? TileGroupAdapter)?.setItems(groups, null)
        }

        viewModel.loadingState.observe(viewLifecycleOwner) { value ->
            binding.progress.isGone = value != true
        }
        viewModel.selectionState.observe(viewLifecycleOwner) { selection: CategorySelection? ->
            when (selection) {
                is CategorySelection.PrimarySelection -> {
                    (binding.primaryList.adapter as? TileGroupAdapter)
                        ?.setSelectedId(selection.id, force = true)
                    (binding.secondaryList.adapter as? TileGroupAdapter)
                        ?.setSelectedId(null, force = true)
                }

                is CategorySelection.SecondarySelection -> {
                    (binding.secondaryList.adapter as? TileGroupAdapter)
                        ?.setSelectedId(selection.id, force = true)
                    (binding.primaryList.adapter as? TileGroupAdapter)
                        ?.setSelectedId(null, force = true)
                }

                null -> {
                    (binding.secondaryList.adapter as? TileGroupAdapter)
                        ?.setSelectedId(null, force = false)
                    (binding.primaryList.adapter as? TileGroupAdapter)
                        ?.setSelectedId(null, force = false)
                }
            }
        }
        viewModel.selectedOrigin.observe(viewLifecycleOwner) { holder ->
            if (holder != null) {
                // The stories list is reset to the top before the player opens, with the holder's
                // analytics params and story.
                binding.storiesViewAll.scrollToPosition(0)
                findNavController().navigate(
                    CategoriesFragmentDirections.actionOpenPlayerScreen(
                        holder.analyticsParams,
                        holder.story
                    )
                )
            }
        }
        viewModel.openedStory.observe(viewLifecycleOwner) { story ->
            if (story != null) {
                // openedStory is fed by the view model's onStoryFavoriteToggled.
                findNavController().navigate(CategoriesFragmentDirections.actionOpenStorySafeState(story))
            }
        }
        viewModel.clickEvent.observe(viewLifecycleOwner) {
            binding.storiesViewAll.scrollToPosition(0)
        }
        viewModel.emptyState.observe(viewLifecycleOwner) { isEmpty ->
            binding.emptyView.visibility = if (isEmpty == true) View.VISIBLE else View.GONE
        }
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            // post runs the change from the view's message queue. The refreshEvent only turns the
            // spinner off and never turns it on.
            binding.swipeRefresh.post {
                binding.swipeRefresh.isRefreshing = false
            }
        }

        binding.storiesViewAll.disableSwipe()

        with(binding.sheet) {
            // The error sheet always gets the fixed home-loading error message.
            val message = getString(R.string.error_home_loading)
            val model = ErrorViewViewModel(message, false, null)
            action = model
        }

        with(binding.composeView) {
            setViewCompositionStrategy(c4_2.b_2.a)
            setContent(ComposableHolder.composable)
        }
        (requireActivity() as MainActivity).setPlaybackState(PlaybackState.MakeVisible(24, true, false, false))
    }
}
