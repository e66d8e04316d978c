/*
 * Hosts the library's tab pager and keeps it in step with the view model. onCreate picks the
 * starting tab from the navigation arguments or from the remembered tab. onViewCreated then
 * observes the view model, builds the pager adapter from the arguments and the account, and
 * subscribes to the profile stream. Tab changes move the pager without animation, while refresh
 * signals and profile changes redraw its pages. The profile subscription lasts from onViewCreated
 * to onDestroyView.
 */
package com.jalromex.sleepstories.ui.library

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import app.databinding.TabsLayoutBinding
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.feature.FeatureFlagRepository
import com.jalromex.sleepstories.data.model.PlatformConfigDataSource
import com.jalromex.sleepstories.data.model.PlatformTypeEnum
import com.jalromex.sleepstories.data.playlist.LibraryTab
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import library.nav.LibraryCallback
import library.nav.LibraryTabFragmentArgs
import library.nav.LibraryTabPagerAdapter
import library.nav.LibraryViewModel
import library.nav.ToolbarOffsetListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.components.addDisposable
import com.jalromex.sleepstories.data.model.profiles.Profile
import com.jalromex.sleepstories.data.profiles.ProfilesCache
import timber.log.Timber

class LibraryTabFragment : BaseFragment<TabsLayoutBinding>() {
    private val featureFlagRepository: FeatureFlagRepository by inject()
    private val accountDataSource: AccountDataSource by inject()
    private val platformConfigDataSource: PlatformConfigDataSource by inject()
    val viewModel by viewModel<LibraryViewModel>()
    private val navArgs by navArgs<LibraryTabFragmentArgs>()
    private var adapter: LibraryTabPagerAdapter? = null
    /**
     * Created along with the fragment, but added to the app bar again in each onViewCreated,
     * because every new view has a new app bar.
     */
    private val pageChangeCallback = ToolbarOffsetListener(this)
    private var profileSubscription: Disposable? = null
    @JvmField var appBarColor: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nav args are read in onCreate, so both fields below are set before any view observer
        // exists.
        val initialTab = navArgs.selectedTab
        with(viewModel) {
            // Without an explicit tab, fall back to the tab the user picked last time
            if (initialTab == LibraryTab.DEFAULT) {
                val previouslySelectedTab = this.previouslySelectedTab.previouslySelectedTab
                if (previouslySelectedTab != null) {
                    // Both values get the same index. For example, a remembered index 2 sets
                    // selectedTab and state to 2, and the selectedTab observer later moves the
                    // pager to page 2.
                    selectedTab.value = previouslySelectedTab.index
                    state.intValue = previouslySelectedTab.index
                }
                // with is inline, so this returns from onCreate itself. The remembered tab is
                // therefore kept, not cleared, on a DEFAULT open.
                return
            }
            selectedTab.value = initialTab.index
            state.intValue = initialTab.index
            // Once the selectedTab observer fires, handleTabSelected stores the explicit index as
            // the new remembered tab.
            previouslySelectedTab.clearPreviouslySelectedTab()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        with(viewModel) {
            // Observing with viewLifecycleOwner removes these observers when the view is
            // destroyed, and re-adds them when a new view is created.
            refreshSignal.observe(viewLifecycleOwner, ::onRefresh)
            selectedTab.observe(viewLifecycleOwner, ::handleTabSelected)
            selectedProfile.observe(viewLifecycleOwner, ::onSelectedProfile)
        }

        with(navArgs) {
            // A new adapter is built for every view. The demo-banner check runs only here, so an
            // account change shows up only after the view is recreated.
            adapter =
                LibraryTabPagerAdapter(
                    this@LibraryTabFragment,
                    recommendedPlaylistId,
                    customPlaylistId,
                    isNewPlaylist,
                    shouldShowDemoBanner(),
                    featureFlagRepository,
                    platformConfigDataSource,
                    selectedContentOriginHolder,
                )
        }
        binding.viewPager.adapter = adapter
        // Swiping between pages is off, so pages change only through selectedTab and
        // handleTabSelected.
        binding.viewPager.isUserInputEnabled = false

        with(viewModel) {
            // The profile is fetched on the io scheduler and delivered on the main thread. A
            // failure is only logged and leaves the pages as they are.
            val profileDisposable =
                profiles
                    .profile
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { profile -> onProfileLoaded(profile) },
                        { throwable -> onProfileError(throwable) },
                    )
            // The profile subscription is tied to this view and disposed when the view is destroyed.
            this@LibraryTabFragment.profileSubscription = profileDisposable
        }

        appBarColor = resources.getColor(R.color.top_bar_color, null)
        // Each new app bar gets pageChangeCallback, the listener created at construction.
        binding.appBar.addOnOffsetChangedListener(pageChangeCallback)

        binding.emptyView.apply {
            // The Compose content is disposed with the view's lifecycle, not the fragment's, so it
            // does not outlive the view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner.lifecycle),
            )
            setContent {
                LibraryPageComposables.EmptyPlaceholderLibrary(this@LibraryTabFragment)
            }
        }

        binding.createPlaylistButton.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner.lifecycle),
            )
            setContent {
                LibraryPageComposables.CreatePlaylistButtonLibrary(this@LibraryTabFragment)
            }
        }
    }

    override fun onDestroyView() {
        // Disposing before super stops profile callbacks from reaching a view that is being torn
        // down.
        profileSubscription?.dispose()
        profileSubscription = null
        super.onDestroyView()
    }

    /** A refresh request reloads the pages. */
    private fun onRefresh(unit: Unit) {
        adapter?.notifyDataSetChanged()
    }

    /** The picked tab shows its page and is remembered for the next DEFAULT open. */
    private fun handleTabSelected(index: Int) {
        viewModel.state.intValue = index
        viewModel.previouslySelectedTab.setPreviouslySelectedTab(index)
        binding.viewPager.setCurrentItem(index, false)
    }

    /** Another profile's library: the pages load again for it. */
    private fun onSelectedProfile(profile: Profile) {
        adapter?.notifyDataSetChanged()
    }

    private fun onProfileLoaded(profile: ProfilesCache) {
        LibraryCallback(0, viewModel).invoke(profile)
    }

    private fun onProfileError(throwable: Throwable) {
        Timber.e(throwable)
    }

    private fun shouldShowDemoBanner(): Boolean {
        // All three conditions must hold. A null profile makes null == false evaluate to false, so
        // an account with no profile never shows the banner.
        return !accountDataSource.getAccount().isAccountSubscriptionValid() &&
            accountDataSource.getAccount().profile?.demoActive == false &&
            platformConfigDataSource.type != PlatformTypeEnum.AMAZON
    }

    override val layoutId: Int
        get() = R.layout.fragment_library_tab

    override val logTag: String
        get() = "LibraryTabFragment"
}
