/*
 * Shows the downloaded stories as a Compose screen hosted in a fragment, with a Koin-provided view
 * model feeding both the screen and an adapter built from it. The adapter is made in onCreate, so
 * it exists before onCreateView hands it to the screen. onViewCreated routes the view model's
 * LiveData streams to handlers tied to the view lifecycle, and paywall events go to the navigation
 * controller. onResume logs an analytics action, and onDestroy removes the view model as a
 * favorites listener.
 */
package com.jalromex.sleepstories.ui.library.downloaded

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.asFlow
import androidx.navigation.fragment.findNavController
import com.jalromex.sleepstories.analytics.Origin
import app.home.downloads.DownloadedStoriesAdapter
import app.home.downloads.DownloadedStoriesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.analytics2.logActionWithDefaults
import app.home.downloads.ActionHandler
import app.interactive.LambdaAdapter
import app.playlist.ui.FragmentEventHandler
import app.ui.tracks.downloadedTracksScreen

/**
 * Lists all the downloaded stories.
 */
class DownloadedStoriesFragment : Fragment() {

    private val viewModel: DownloadedStoriesViewModel by viewModel()
    lateinit var adapter: DownloadedStoriesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made once per fragment instance, before onCreateView runs, so the lateinit field is set
        // when the screen reads it and survives view recreation.
        adapter = DownloadedStoriesAdapter(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        // The composition is disposed with the view lifecycle, so a view torn down on back-stack
        // navigation releases it while the fragment lives on.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
        composeView.setContent {
            downloadedTracksScreen(viewModel, requireContext(), adapter)
            // Called inside the content lambda, so it runs on the first composition and again
            // whenever this lambda is recomposed, not just once per view.
            viewModel.loadStories()
        }

        return composeView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removal is tied to the fragment's lifetime, not the view's.
        viewModel.favoritesRepository.removeOnFavoritesUpdateListener(viewModel)
    }

    override fun onResume() {
        super.onResume()

        // The safe call skips the layout pass when no view exists.
        view?.requestLayout()

        viewModel.settings.profileRepository.logActionWithDefaults(Origin.DownloadedMenu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner stops these observers with the view, so a recreated
        // view does not stack duplicates.
        viewModel.selectedStory.observe(viewLifecycleOwner, { LambdaAdapter(2, this)(it) })
        viewModel.busyState.observe(viewLifecycleOwner, { ActionHandler(0, this)(it) })
        viewModel.refreshEvents.observe(viewLifecycleOwner, { FragmentEventHandler(1, this)(it) })
        // Each paywall event is a navigation target passed straight to navigate.
        viewModel.paywallEvents.observe(viewLifecycleOwner, { findNavController().navigate(it) })
        viewModel.loadingState.observe(viewLifecycleOwner, { isDownloading -> })
    }
}
