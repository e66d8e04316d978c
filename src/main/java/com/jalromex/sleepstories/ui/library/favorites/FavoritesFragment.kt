/*
 * Shows the user's favorite stories in a RecyclerView and switches between loading, error, empty
 * and list panes from the view model's state. The adapter is made in onCreate. onViewCreated binds
 * the adapter, fills the Compose loading pane, sets up the retry view, registers the view model as
 * a favorites listener and starts the load before observing its LiveData. New stories replace the
 * adapter's list wholesale, a loading flag dims the list and scrolls it to the top, and errors
 * show a toast. onDestroy removes the listener added in onViewCreated.
 */
package com.jalromex.sleepstories.ui.library.favorites

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import app.databinding.ListErrorBinding
import ui.viewmodel.ErrorViewViewModel
import app.ui.actions4.FavoritesViewModel
import app.ui.actions4.StoryAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import tracking.logActionWithDefaults
import app.ui.common.ToastFactory2

/** This page's list, error view and root, as the binding of its layout names them. */
private val ListErrorBinding.favorites get() = recyclerView
/**
 * Visibility is set on the retry layout's root, so hiding it hides the whole retry view.
 */
private val ListErrorBinding.error get() = errorRetry.root
/**
 * The binding root, used by onResume to request a new layout pass.
 */
private val ListErrorBinding.container get() = root

class FavoritesFragment : BaseFragment<ListErrorBinding>(),
    View.OnClickListener {
    private val viewModel: FavoritesViewModel by viewModel()

    private lateinit var adapter: StoryAdapter

    override val layoutId: Int
        get() = R.layout.fragment_favorites

    override val logTag: String
        get() = "FavoritesFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made once per fragment; a recreated view gets the same adapter, with the stories it
        // already holds.
        adapter = StoryAdapter(viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addOnFavoritesUpdatedListener call in onViewCreated.
        viewModel.favoritesManager.removeOnFavoritesUpdateListener(viewModel)
    }

    override fun onResume() {
        super.onResume()
        binding.container.requestLayout()
        viewModel.settings.tracker().logActionWithDefaults(Origin.FavoritesPlaylistMenu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.favorites.adapter = adapter
        // The loading pane's composition lasts as long as the view lifecycle.
        binding.loadingView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
        binding.loadingView.setContent {
            FavoritesLoadingPane()
        }
        binding.errorRetry.setAction(
            ErrorViewViewModel(getString(R.string.error_home_loading), true, viewModel))
        // With no item animator, the full-list refreshes below swap rows without change
        // animations.
        binding.favorites.itemAnimator = null
        viewModel.favoritesManager.addOnFavoritesUpdatedListener(viewModel)
        // Loading starts before the observers are attached; LiveData hands its latest value to an
        // observer when it starts, so a result posted before observe is still shown.
        viewModel.loadFavorites()
        // The whole list is replaced and every row is rebound; there is no per-item diff.
        viewModel.storiesEvent.observe(viewLifecycleOwner, { adapter.stories = it; adapter.notifyDataSetChanged() })
        // Each state shows exactly one of the four panes and hides the other three; for example,
        // Empty shows only emptyView.
        viewModel.stateEvent.observe(viewLifecycleOwner, { state ->
            when (state) {
                FavoritesState.Loading -> {
                    binding.loadingView.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE
                    binding.error.visibility = View.GONE
                    binding.favorites.visibility = View.GONE
                }
                FavoritesState.Error -> {
                    binding.loadingView.visibility = View.GONE
                    binding.emptyView.visibility = View.GONE
                    binding.error.visibility = View.VISIBLE
                    binding.favorites.visibility = View.GONE
                }
                FavoritesState.Content -> {
                    binding.loadingView.visibility = View.GONE
                    binding.emptyView.visibility = View.GONE
                    binding.error.visibility = View.GONE
                    binding.favorites.visibility = View.VISIBLE
                }
                FavoritesState.Empty -> {
                    binding.loadingView.visibility = View.GONE
                    binding.emptyView.visibility = View.VISIBLE
                    binding.error.visibility = View.GONE
                    binding.favorites.visibility = View.GONE
                }
            }
        })
        viewModel.loadingEvent.observe(viewLifecycleOwner, { isLoading ->
            binding.favorites.alpha = if (isLoading) 0.3f else 1f
            if (isLoading) {
                binding.favorites.scrollToPosition(0)
            }
        })
        viewModel.errorEvent.observe(viewLifecycleOwner, { error ->
            error?.let(::showError)
        })
    }

    private fun showError(error: Throwable) {
        // The Throwable is not read; the user always sees the same generic message.
        ToastFactory2.showText(requireContext(), getString(R.string.something_wrong_error), -1, null, 8)
    }

    override fun onFragmentVisible() {
    }

    override fun onClick(v: View) {
    }
}
