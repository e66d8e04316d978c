/*
 * Shows the tile groups for one filter of a story screen, reading the screen type, filter id and
 * filter name from the fragment arguments in onCreate. onViewCreated asks the ContentViewModel to
 * load groups and makes that view model the content view's listener. It then observes three
 * LiveData values: groups fill the list, a selected origin is handed to MainActivity, and a
 * selected playlist's pair is passed to the navigation action for the playlist viewer.
 */
package com.jalromex.sleepstories.ui.content

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.story.StoryScreenType
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import com.jalromex.sleepstories.ui.main.MainActivity
import app.content.ContentViewModel
import app.content.ContentToPlaylistViewerAction
import androidx.navigation.fragment.findNavController
import databinding.ContentFilterBinding
import app.home.TileGroupAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContentFilterFragment : BaseFragment<ContentFilterBinding>() {

    var screenType: StoryScreenType? = null
    private var filterId: String? = null
    private var filterName: String? = null
    private val viewModel: ContentViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        filterId = arguments?.getString("filterId")
        filterName = arguments?.getString("filterName")
        screenType = arguments?.getSerializable("screenType") as StoryScreenType?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Loading starts only when both the screen type and the filter id are present; a missing
        // filter name is passed on as null.
        screenType?.let { type ->
            filterId?.let { id ->
                viewModel.loadTileGroups(type, id, filterName)
            }
        }
        binding.contentView.listener = viewModel
        binding.contentView.setAdapter(TileGroupAdapter())
        // A resource that carries no data clears the list instead of leaving the previous rows on
        // screen.
        viewModel.tileGroups.observe(viewLifecycleOwner, Observer { groups ->
            binding.contentView.setGroups(groups.data ?: emptyList())
        })
        viewModel.selectedOrigin.observe(viewLifecycleOwner, Observer {
            (requireActivity() as MainActivity).onStorySelected(it)
        })
        viewModel.selectedPlaylist.observe(viewLifecycleOwner, Observer { playlist ->
            playlist?.let {
                findNavController().navigate(ContentToPlaylistViewerAction(playlist.first, playlist.second))
            }
        })
    }

    override val layoutId get() = R.layout.fragment_content_filter
    override val logTag get() = ContentFilterFragment::class.java.simpleName
}
