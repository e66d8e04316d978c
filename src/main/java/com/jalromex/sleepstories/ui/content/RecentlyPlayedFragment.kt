/*
 * Shows recently played tiles for a story screen through the HomeViewModel. The arguments give the
 * screen type and the filter id. onViewCreated copies them into the view model with defaults and
 * starts loading. It then observes the tile groups, the selected content origin and MainActivity's
 * target tab, and the loading states drive the activity's progress indicator.
 */
package com.jalromex.sleepstories.ui.content

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.story.StoryScreenType
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import com.jalromex.sleepstories.ui.main.MainActivity
import app.content.HomeViewModel
import databinding.ContentFilterBinding
import app.home.TileGroupAdapter
import ui.components.Resource
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecentlyPlayedFragment : BaseFragment<ContentFilterBinding>() {

    private var screenType: StoryScreenType? = null
    private var filterId: String? = null
    val viewModel: HomeViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenType = arguments?.getSerializable("screenType") as StoryScreenType?
        filterId = arguments?.getString("filterId")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.run {
            // Missing arguments fall back to RELAX and an empty filter id, and both fields are set
            // before loadContent is called.
            this.storyScreenType = screenType ?: StoryScreenType.RELAX
            this.filterId = this@RecentlyPlayedFragment.filterId ?: ""
            loadContent()
        }
        viewModel.tileGroups.observe(viewLifecycleOwner, Observer { groupsLiveData ->
            if (groupsLiveData is Resource<*>) {
                // A loading resource shows the activity's progress indicator; any other resource
                // is passed to hideProgress.
                if (groupsLiveData is Resource.Loading<*>) {
                    (activity as? MainActivity)?.mainViewModel?.showProgress()
                } else {
                    (activity as? MainActivity)?.mainViewModel?.hideProgress(groupsLiveData)
                }
            }
            // The view model's data is a single group, wrapped in a one-element list; when there
            // is no data the list is empty.
            binding.contentView.setGroups(viewModel.tileGroups.value?.data?.let { listOf(it) } ?: emptyList())
        })
        viewModel.selectedContentOrigin.observe(viewLifecycleOwner, Observer { contentOrigin ->
            contentOrigin?.let {
                (requireActivity() as MainActivity).onStorySelected(contentOrigin)
            }
        })

        (activity as MainActivity?)?.let {
            val targetTabId = it.mainViewModel.targetTab
            targetTabId?.observe(viewLifecycleOwner, Observer { targetTab ->
                binding.selectTab(targetTab)
            })
        }

        binding.contentView.listener = viewModel
        binding.contentView.setAdapter(TileGroupAdapter())
    }

    override val layoutId get() = R.layout.fragment_content_filter
    override val logTag get() = RecentlyPlayedFragment::class.java.simpleName
}
