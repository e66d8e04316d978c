/*
 * Hosts the category list of a relax or sleep story screen. Navigation arguments set the screen
 * type, the filter name and a one-time category override. onViewCreated builds the CategoryAdapter
 * over the ContentHomeViewModel and observes the view model's filter, screen, category,
 * quick-filter and profile LiveData. It styles the tabs and page colour for the screen type and
 * then asks the view model to load filters. Scrolling updates the app bar from the first visible
 * category, and a Handler posts work on each resume.
 */
package com.jalromex.sleepstories.ui.content

import v2.a

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayoutMediator
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.story.StoryScreenType
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import com.jalromex.sleepstories.ui.main.MainActivity
import app.content.CategoryAdapter
import app.content.ContentFragmentArgs
import app.content.ContentHomeViewModel
import app.home.LoadState
import ui.components.Resource
import app.databinding.StoryScreenBinding
import ui.viewmodel.ErrorViewViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import v2.c4_2
import app.events.DispatchRunnable
import app.interactive.ErrorHandlingLambda
import app.interactive.LandingStateLambda
import com.jalromex.sleepstories.data.onboarding.OnboardingTabsFunction
import com.jalromex.sleepstories.data.model.profiles.Profile

class ContentFragment : BaseFragment<StoryScreenBinding>() {

  val tabSelectedListener = ContentFragmentTabListener(this)
  val viewModel: ContentHomeViewModel by viewModel()
  private lateinit var adapter: CategoryAdapter
  private val navArgs: ContentFragmentArgs by navArgs()
  lateinit var screenType: StoryScreenType
  var filterName: String? = null
  var tabLayoutMediator: TabLayoutMediator? = null

  /**
   * The no-argument constructor binds to the Looper of the thread that constructs the fragment, so
   * posted runnables run on that thread.
   */
  val handler = Handler()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    navArgs.let {
      screenType = it.screenType
      filterName = it.viewType
      // The override id is handed to the view model and then removed from the arguments, so
      // recreating the fragment from the same arguments does not apply it again.
      viewModel.pendingFilterId = it.overrideCategoryId
      requireArguments().remove("overrideCategoryId")
    }
  }

  var selectedCategory: String = ""

  override fun onResume() {
    super.onResume()

    // Posting defers the runnable until after onResume returns and the current looper message has
    // finished.
    handler.post(DispatchRunnable(1, this))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The adapter is built before any observer is registered, because the screen and profile
    // observers write into it.
    adapter = CategoryAdapter(viewModel, screenType)
    binding.storiesList.setAdapter(adapter)
    viewModel.filterName.observe(viewLifecycleOwner, Observer { value ->
      value?.let {
        LandingStateLambda(6, this)(it)
      }
    })
    viewModel.filteredScreens.observe(viewLifecycleOwner, Observer { screens ->
      if (screens != null) {
        // Loading or error resources without data become an empty list, so the adapter is cleared
        // rather than keeping stale screens.
        adapter.screens = screens.data.orEmpty()
        adapter.notifyDataSetChanged()
        // The binding shows the categories, the loading message or the error view by this state.
        binding.setViewModel(when (screens) {
          is Resource.Loading -> LoadState.LOADING
          is Resource.Success -> LoadState.FINISHED
          else -> LoadState.ERROR
        })
      }
    })
    viewModel.selectedFilterId.observe(viewLifecycleOwner, Observer { categoryName ->
      if (categoryName != null) {
        ErrorHandlingLambda(3, this)(categoryName)
      }
    })
    viewModel.quickFilters.observe(viewLifecycleOwner, Observer { onboardingQuickFilters ->
      if (onboardingQuickFilters != null) {
        OnboardingTabsFunction(1, this)(onboardingQuickFilters)
      }
    })
    viewModel.profile.observe(viewLifecycleOwner, Observer { it?.let { profileChanged(it) } })
    (activity as MainActivity?)?.let {
      val targetTabId = it.mainViewModel.targetTab
      targetTabId?.observe(viewLifecycleOwner, Observer { targetTab ->
        binding.selectTab(targetTab)
      })
    }

    binding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
      val layoutManager =
          binding.storiesList.layoutManager as? LinearLayoutManager
            ?: return@setOnScrollChangeListener

      val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()

      // findFirstVisibleItemPosition returns -1 when nothing is visible; that case, and any
      // position past the last adapter index, leaves the app bar unchanged. With five categories,
      // position 3 passes 3 to settingAppBar and position 0 passes null.
      if (firstVisiblePosition > 0 && firstVisiblePosition <= adapter.getItemCount() - 1) {
        binding.settingAppBar(firstVisiblePosition)
      } else if (firstVisiblePosition == 0) {
        binding.settingAppBar(null)
      }
    }
    binding.screenType = screenType
    when (screenType) {
      StoryScreenType.RELAX -> {
        binding.selectTab(R.drawable.tab_layout_content_relax_color)
      }
      StoryScreenType.SLEEP -> {
        binding.selectTab(R.drawable.tab_layout_content_sleep_color)
      }
    }

    // This when has no else branch, so it compiles only while RELAX and SLEEP cover every
    // StoryScreenType value; a new value needs a branch here.
    val selectedColor =
      when (screenType) {
        StoryScreenType.RELAX -> requireContext().getColor(R.color.content_relax_solid_color)
        StoryScreenType.SLEEP -> requireContext().getColor(R.color.content_sleep_solid_color)
      }
    binding.selectPage(selectedColor)

    binding.header.setAction(
      ErrorViewViewModel(
        getString(R.string.error_content_loading),
        true,
        viewModel
      )
    )

    binding.composeContainer.apply {
      setViewCompositionStrategy(c4_2.b_2.a)
      setContent { ComposeTestMessage() }
    }

    // The load is requested last, after the adapter, the observers and the bindings above are in
    // place.
    viewModel.loadFilters(storyScreenType = screenType)
  }

  override val layoutId get() = R.layout.fragment_content

  override val logTag get() = ContentFragment::class.java.simpleName.toString()

  private fun profileChanged(profile: Profile) {
    adapter.isPremium = profile.isPremium
  }
}
