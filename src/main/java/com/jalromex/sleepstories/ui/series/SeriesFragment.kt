/*
 * Shows one series screen: a Compose overlay plus data-bound header, description and story tiles,
 * all fed by SeriesViewModel. When the view is created, views are set up and every LiveData stream
 * is observed before the series id and origin from the navigation arguments reach the view model.
 * Series and tile results both drive one shared loading state. One-shot events start playback,
 * open other content, show snackbars or close the host activity. Every subscription is tied to
 * viewLifecycleOwner, so it ends when the fragment's view is destroyed.
 */
package com.jalromex.sleepstories.ui.series

import android.app.Activity
import android.app.ActivityOptions
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import coil.load
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.series.Series
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.playback.playernew.PlayerActivityNew
import databinding.FragmentSeriesBinding
import navigation.ContentNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import playback.PlaybackService
import series.SeriesFragmentArgs
import series.SeriesViewModel
import snackbar.SnackbarHelper
import snackbar.SnackbarType
import tiles.LoadingState
import tiles.TileAdapter
import util.Resource

class SeriesFragment : BaseFragment<FragmentSeriesBinding>() {

    /**
     * Resolved lazily through Koin and scoped to this fragment; it is public because the layout
     * binding and the tile list both use it.
     */
    val viewModel: SeriesViewModel by viewModel<SeriesViewModel>()

    /**
     * Read lazily from the fragment's arguments bundle, so it is only available once the fragment
     * has been given its navigation arguments.
     */
    private val args: SeriesFragmentArgs by navArgs()

    override fun getLayoutId(): Int = R.layout.fragment_series

    override fun getScreenName(): String = "SeriesFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        // The binding and tile adapter already exist at this point, so any result produced after
        // the id and origin are set has views to render into.
        viewModel.setSeriesId(args.seriesId)
        viewModel.setOrigin(args.origin)
    }

    override fun f1() {
        super.f1()
        // After the base implementation runs, the view model is asked to reload.
        viewModel.refresh()
    }

    private fun setupViews() {
        binding.composeView.apply {
            // The composition is disposed with the fragment's view lifecycle rather than the
            // fragment's, so the overlay does not outlive a destroyed view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SeriesOverlay()
            }
        }
        // Setup ContentView
        binding.setViewModel(viewModel)
        // The view model receives tile interactions directly; the fragment only reacts to the
        // events it emits.
        binding.seriesStoriesTile.listener = viewModel
        binding.seriesStoriesTile.adapter = TileAdapter()
    }

    private fun observeViewModel() {
        viewModel.closeEvent
            .observe(
                viewLifecycleOwner,
                FunctionObserver {
                    // Going through the dispatcher lets any registered back callbacks run before
                    // the custom exit animation is applied.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                    activity?.overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out)
                },
            )
        viewModel.finishEvent
            .observe(
                viewLifecycleOwner,
                FunctionObserver {
                    closeWithResult()
                },
            )
        viewModel.streamingErrorEvent
            .observe(
                viewLifecycleOwner,
                FunctionObserver {
                    SnackbarHelper.show(
                        context = context,
                        textString = getString(R.string.error_streaming_activity),
                    )
                    // The host activity is closed right after the snackbar is requested, so this
                    // error ends the whole screen.
                    activity?.finish()
                },
            )
        viewModel.series
            .observe(
                viewLifecycleOwner,
                FunctionObserver { result: Resource<Series> ->
                    when (result) {
                        is Resource.Success -> {
                            // Series and tiles write the same loading state, so the last result
                            // wins. For example, a series Success followed by a tiles Loading
                            // leaves the screen showing LOADING.
                            binding.setLoadingState(LoadingState.FINISHED)
                            binding.setDescription(result.data?.description)

                            with(binding.header) {
                                load(result.data?.landingImageUrl) {
                                    b(false)
                                    f(false)
                                }
                            }
                            // This uses the header's current measured size, which is 0 if the view
                            // has not been laid out yet.
                            binding.header.setSize(binding.header.height, binding.header.width)
                        }
                        is Resource.Error -> binding.setLoadingState(LoadingState.ERROR)
                        is Resource.Loading -> binding.setLoadingState(LoadingState.LOADING)
                    }
                },
            )
                    viewModel.libraryUpdatedEvent
                        .observe(
                            viewLifecycleOwner,
                            FunctionObserver {
                                // The flag picks the message: true shows the added-to-library
                                // text, false the removed text.
                                if (it) {
                                    SnackbarHelper.show(
                                        context = context,
                                        textString = getString(R.string.add_to_library_success),
                                        duration = -1,
                                    )
                                } else {
                                    SnackbarHelper.show(
                                        context = context,
                                        textString = getString(R.string.remove_library_success),
                                        duration = -1,
                                    )
                                }
                            },
                        )
                    viewModel.libraryErrorEvent
                        .observe(
                            viewLifecycleOwner,
                            FunctionObserver {
                                SnackbarHelper.show(
                                    context = context,
                                    textString = getString(R.string.profile_explore_promo_store_add_error),
                                    duration = -1,
                                )
                            },
                        )
        viewModel.tiles
            .observe(
                viewLifecycleOwner,
                FunctionObserver { result ->
                    when (result) {
                        is Resource.Success -> {
                            binding.setLoadingState(LoadingState.FINISHED)
                            // Tiles are always bound with the same fixed options: no see-all, no
                            // dividers, zero top padding and the series list style.
                            binding.seriesStoriesTile.bind(
                                result.data,
                                showSeeAll = false,
                                isSeries = true,
                                showDividers = false,
                                topPadding = 0f,
                                isListV2 = true,
                            )
                        }
                        is Resource.Error -> binding.setLoadingState(LoadingState.ERROR)
                        is Resource.Loading -> binding.setLoadingState(LoadingState.LOADING)
                    }
                },
            )
        viewModel.playStoryEvent.observe(
            viewLifecycleOwner,
            FunctionObserver {
                playStory(it)
            },
        )
        viewModel.openContentEvent.observe(
            viewLifecycleOwner,
            FunctionObserver {
                openContent(it)
            },
        )
        viewModel.contentUnavailableEvent.observe(
            viewLifecycleOwner,
            FunctionObserver {
                // The event's value is passed as the format argument of the string.
                SnackbarHelper.show(
                    context = context,
                    textString = getString(R.string.profile_explore_promo_store_remove_error, it),
                    type = SnackbarType.UNAVAILABLE,
                )
            },
        )
    }

    /**
     * A null holder does nothing at all.
     */
    private fun playStory(contentOriginHolder: SelectedContentOriginHolder?) {
        contentOriginHolder?.let {
            // The playback service is started before the story is checked, so it still starts when
            // the holder has no story.
            requireActivity().startService(PlaybackService.createIntent(requireContext()))
            // Only when a story exists is the player opened with the holder's analytics params and
            // the current activity finished. The activity is finished so that the player replaces
            // this screen.
            it.story?.let { story ->
                requireActivity().startActivity(
                    PlayerActivityNew.createStoryIntent(
                        context = requireContext(),
                        contentToOpen = story,
                        originParams = it.originAnalyticsParams,
                        null,
                    ),
                    ActivityOptions.makeCustomAnimation(requireContext(), R.anim.slide_in_up, 2130772026).toBundle(),
                )
                activity?.finish()
            }
        }
    }

    private fun openContent(contentWithOriginHolder: SelectedContentOriginHolder) {
        // The destination is built from the selected content and its origin, and navigate from the
        // base fragment is used to open it.
        navigate(ContentNavigator.contentDestination(requireContext(), contentWithOriginHolder))
    }

    private fun closeWithResult() {
        activity?.let {
            // The caller receives RESULT_OK before finish, and the transition override follows
            // finish so it applies to this exit.
            it.setResult(Activity.RESULT_OK)
            it.finish()
            it.overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out)
        }
    }

    /**
     * Wraps a lambda as an Observer so that each subscription above can pass a block directly.
     */
    private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) = function(value)
    }
}
