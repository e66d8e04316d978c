/*
 * Shows one collection that arrives through navigation arguments. The argument is stored on the
 * view model, its stories fill a snapping tile list, and its primary colour tints the toolbar,
 * both dividers and the background while the header image loads. After that, view-model events
 * drive the screen. Released or opened story ids refresh single tiles, a new tile list replaces
 * the whole set, and a refresh event swaps the progress bar for the retry view. The app-bar offset
 * listener added in onViewCreated is removed in onDestroyView, so those two calls must stay
 * paired.
 */
package com.jalromex.sleepstories.ui.search.collections

import app.search.HomeTileAdapter
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.load
import app.ui.actions3.CollectionFragmentArgs
import app.ui.actions3.CollectionOffsetListener
import app.ui.actions3.CollectionViewModel
import com.google.android.material.snackbar.Snackbar
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import components.bindSnapHelper
import app.databinding.SearchBaseBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.analytics2.logActionWithDefaults

class CollectionFragment : BaseFragment<SearchBaseBinding>() {

    override val logTag = "CollectionFragment"
    /**
     * Set in onViewCreated before any observer that uses it is registered. Touching it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: HomeTileAdapter
    val viewModel: CollectionViewModel by viewModel()
    val args: CollectionFragmentArgs by navArgs()
    /**
     * One instance is built with the fragment so that the exact object added to the app bar can be
     * removed again in onDestroyView.
     */
    val listener = CollectionOffsetListener(this)

    override val layoutId = R.layout.fragment_collection

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the same listener instance added in onViewCreated, so the app bar stops holding
        // a reference to it once the view is gone.
        binding.appBar.removeOnOffsetChangedListener(listener)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back to this screen from another one logs the origin
        // again.
        viewModel.userSession.profileRepository.logActionWithDefaults(Origin.CollectionScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val selectedCollection = args.collection
        viewModel.selectedCollection = selectedCollection

        viewModel.addFavoritesUpdateListener()

        val recyclerView = binding.recyclerView
        recyclerView.bindSnapHelper()

        binding.handler = viewModel
        binding.appBar.addOnOffsetChangedListener(listener)

        adapter = HomeTileAdapter(requireContext(), viewModel)
        // The first tiles come straight from the navigation argument. Later, tilesEvent replaces
        // them wholesale.
        adapter.updateTiles(args.collection.stories)
        recyclerView.adapter = adapter

        // Color.parseColor accepts strings such as "#1A2B3C" and throws IllegalArgumentException
        // for text it can't parse. The one resulting int tints the toolbar, both dividers and the
        // coordinator.
        val color = Color.parseColor(selectedCollection.primaryColour)
        binding.collection = selectedCollection
        binding.toolbar.setBackgroundColor(color)
        // fake_header shows while Coil loads and stays if the load fails. A successful image fades
        // in.
        binding.headerImage.load(selectedCollection.imageUrl) {
            crossfade(true)
            error(R.drawable.fake_header)
            placeholder(R.drawable.fake_header)
        }
        binding.bottomDivider.backgroundTintList = ColorStateList.valueOf(color)
        binding.divider.setBackgroundColor(color)
        binding.coordinator.setBackgroundColor(color)

        // All observers here are tied to viewLifecycleOwner, so they stop with the view and are
        // registered afresh on the next onViewCreated without piling up duplicates.
        viewModel.storyReleasedEvent.observe(viewLifecycleOwner, Observer { storyId ->
            adapter.notifyItemById(storyId)
        })

        viewModel.storyOpenEvent.observe(viewLifecycleOwner, Observer { storyId ->
            val index = adapter.indexOfTileById(storyId)
            // A negative index means the story is not in this collection's tiles, so no item is
            // notified.
            if (index >= 0) {
                adapter.notifyItemChanged(index)
            }
        })

        viewModel.favoritedEvent.observe(viewLifecycleOwner, Observer { isFavourite ->
            val message = if (isFavourite) R.string.favorites_toast_fav else R.string.favorites_toast_unfav
            // The flag picks the string: true gives the added-to-favorites text, false the removed
            // one.
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
        })

        viewModel.releaseDateEvent.observe(viewLifecycleOwner, Observer { episodeId ->
            Log.d(logTag, "Show SnackBar for $episodeId with remind me and details")
        })

        viewModel.contentOriginEvent.observe(viewLifecycleOwner, Observer { (origin, id) ->
            Log.d(logTag, "Open $id from $origin")
        })

        viewModel.tilesEvent.observe(viewLifecycleOwner, Observer {
            adapter.updateTiles(it)
        })

        // Hides the spinner and shows the retry view in the same step, so the two never show at
        // once from this event.
        viewModel.refreshEvent.observe(viewLifecycleOwner, Observer {
            binding.progressBar.isVisible = false
            binding.errorRetry.isVisible = true
        })

        // Bound to the view lifecycle, so the callback goes away with the view. When popBackStack
        // returns false there is nothing left to pop, and the activity finishes.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (!findNavController().popBackStack()) {
                requireActivity().finish()
            }
        }
    }
}
