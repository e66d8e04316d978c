/*
 * Shows the search screen as a Compose view and connects the search view model's signals to
 * handlers that act on this fragment. The view is composed in onCreateView. onViewCreated
 * registers every observer and the back-press callback against the view lifecycle, then calls
 * start with the query argument, so all observers are in place before the view model starts.
 * onResume logs a search-icon analytics action each time the fragment resumes.
 */
package com.jalromex.sleepstories.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.content.ContentActionHandler
import com.jalromex.sleepstories.data.content.ContentCallbackAdapter3
import com.jalromex.sleepstories.data.content.ContentLambdaRouter
import content.ContentNavigationHandler
import events.ErrorEventHandler
import i.d_2
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.search.FavoritesEventHandler
import app.search.MultiActionLambda
import app.search.ResultCallback
import app.search.ScreenContentLambda
import app.search.SearchCallbackHandler
import app.search.SearchCollectionObserver
import app.search.SearchEventHandler
import app.search.SearchFragmentArgs
import app.search.SearchResultHandler
import app.search.SearchResultLauncher
import app.search.SearchViewModel
import app.analytics2.logActionWithDefaults

class SearchFragment : Fragment() {

    val viewModel: SearchViewModel by viewModel()
    private val args: SearchFragmentArgs by navArgs()

    /**
     * Both launchers are registered in field initializers because the Activity Result API requires
     * registration before the fragment is created.
     */
    val firstResultLauncher = registerForActivityResult(d_2(), ContentCallbackAdapter3(this))

    val secondResultLauncher = registerForActivityResult(d_2(), ResultCallback(0, this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposal follows the view lifecycle rather than the fragment's, so a view rebuilt after
        // returning from the back stack gets a fresh composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent { ScreenContentLambda(0, this@SearchFragment)(currentComposer, 0) }
    }

    /**
     * This runs on every resume, so returning from another screen logs the action again.
     */
    override fun onResume() {
        super.onResume()
        viewModel.analytics.tracker().logActionWithDefaults(
            Origin.SearchMenu,
            Action.SEARCH_ICON_TAPPED
        )
    }

    /**
     * Tying each observer to viewLifecycleOwner removes it when the view is destroyed, so a
     * recreated view registers a new set without duplicates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.refreshSignal.observe(
            viewLifecycleOwner,
            Observer(ContentActionHandler(1, this)::invoke)
        )
        // The back callback is bound to the view lifecycle, so it is active only while the view is
        // started and is removed with it.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = MultiActionLambda(0, this)
        )
        viewModel.storySignal.observe(
            viewLifecycleOwner,
            Observer(SearchCallbackHandler(0, this))
        )
        viewModel.playSignal.observe(
            viewLifecycleOwner,
            Observer(SearchEventHandler(0, this))
        )

        viewModel.favoriteSignal.observe(
            viewLifecycleOwner,
            Observer(
                FavoritesEventHandler(0, this)
            )
        )
        viewModel.clearSignal.observe(
            viewLifecycleOwner,
            Observer(ContentLambdaRouter(1, this)::invoke)
        )
        viewModel.pairSignal.observe(
            viewLifecycleOwner,
            Observer(
                ContentNavigationHandler(1, this)
            )
        )
        viewModel.errorEvent.observe(
            viewLifecycleOwner,
            Observer(
                ErrorEventHandler(3, this)
            )
        )
        // This handler receives the view model rather than the fragment.
        viewModel.searchResultEvent.observe(
            viewLifecycleOwner,
            Observer(SearchResultHandler(0, viewModel)::invoke)
        )
        viewModel.playlistIdSignal.observe(
            viewLifecycleOwner,
            Observer(SearchResultLauncher(this))
        )
        viewModel.selectedCollection.observe(
            viewLifecycleOwner,
            Observer(SearchCollectionObserver(this))
        )
        // Called last, after all observers exist; the query comes from the navigation arguments.
        viewModel.start(args.query)
    }
}
