/*
 * Hosts the main tabbed screen. It wires the bottom navigation bar to both the navigation graph
 * and MainViewModel's tab selection, mounts the Compose footer, mini player and offline error
 * views, and forwards view model events to a MainActivityRouter. onCreate builds the router before
 * it registers the observers and the new-intent listener that call into it. onResume registers
 * this activity with the current-activity holder and as the mini player's action listener,
 * refreshes profile and subscription data, and checks login and profile state; onStop undoes both
 * registrations. Mini player callbacks and content selection are passed on to MainViewModel.
 */
package com.jalromex.sleepstories.ui.main

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.i
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupWithNavController
import base.BaseActivity
import base.getNavController
import base.mBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.iterable.iterableapi.IterableApi
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.PlatformConfigDataSource
import com.jalromex.sleepstories.data.model.PlatformTypeEnum
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.subscription.SubscriptionServiceManager
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import currentactivity.CurrentActivityHolder
import databinding.ActivityMainBinding
import mainscreen.ContentSelectionListener
import mainscreen.ErrorLandingFullscreenOffline
import mainscreen.FooterNavigation
import app.navigation3.MainActivityRouter
import mainscreen.MainNavigator
import app.navigation3.MainTab
import mainscreen.MainViewModel
import mainscreen.MiniPlayer
import app.navigation3.loadMediaPlayer
import mainscreen.PlaybackState
import mainscreen.ToggleContent
import miniplayer.MiniPlayerActionListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import parentalgate.ParentalGateViewModel
import popups.PostOnboardingViewModel
import timber.log.Timber

class MainActivity :
    BaseActivity<ActivityMainBinding>(),
    MiniPlayerActionListener,
    ContentSelectionListener,
    MainNavigator {
    override val layoutId: Int get() {
        return R.layout.activity_main
    }

    override val logTag: String get() = "MainActivity"

    /**
     * This is assigned in onCreate, so any read before then, including one from
     * ManageSubscriptionListener, throws UninitializedPropertyAccessException.
     */
    lateinit var mainActivityRouter: MainActivityRouter

    public val mainViewModel: MainViewModel by viewModel()

    private val parentalGate: ParentalGateViewModel by viewModel()

    val postOnboardingViewModel: PostOnboardingViewModel by viewModel()

    private val activityBinder: CurrentActivityHolder by inject()

    private val subscriptionServiceManager: SubscriptionServiceManager by inject()

    private val platformConfig: PlatformConfigDataSource by inject()

    /**
     * This runs for both a first selection and a reselection of a tab. Each of the five menu ids
     * maps to one MainTab, and any other id is only logged as an error, without changing the tab.
     */
    fun onBottomNavItemSelected(item: MenuItem) {
        when (item.itemId) {
            R.id.home_fragment ->
                mainViewModel.onTabSelected(MainTab.HOME)
            R.id.content_play_tab_navigation ->
                mainViewModel.onTabSelected(MainTab.PLAY)
            R.id.content_sleep_tab_navigation ->
                mainViewModel.onTabSelected(MainTab.SLEEP)
            R.id.content_relax_tab_navigation ->
                mainViewModel.onTabSelected(MainTab.RELAX)
            R.id.library_tab_navigation ->
                mainViewModel.onTabSelected(MainTab.LIBRARY)
            else -> {
                // The tag is set first so that the error log that follows carries this activity's
                // logTag.
                Timber.tag(logTag)
                Timber.e("Reached an edge case flow in navigation events")
            }
        }
    }

    fun onStorySelected(selectedContentOriginHolder: SelectedContentOriginHolder) {
        // The second argument is whether the mini player view is currently shown, which is false
        // if it or any of its ancestors is not visible.
        mainViewModel.storySelected(selectedContentOriginHolder, mBinding.miniPlayerView.isShown)
    }

    /** When home shows (also on a return to it), its tab is the one checked in the bottom bar. */
    fun navigate(event: app.navigation.NavigationEvent) {
        // Only FromHome is handled, because the when is used as a statement and ignores every
        // other event.
        when (event) {
            is app.navigation.NavigationEvent.FromHome ->
                mBinding.bottomNav.menu.findItem(R.id.home_fragment)?.isChecked = true
        }
    }

    fun setPlaybackState(state: PlaybackState) {
        mainViewModel.setPlaybackState(state)
    }

    override fun onStop2() {
        mainViewModel.mediaPlayerManager.togglePlayPause()
    }

    @SuppressLint("UnrememberedMutableState")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mainViewModel.run {
            checkSubscriptionDialogValidity()
            registerListeners()
            checkDeepLink()
            initializeAccountData()
        }

        postOnboardingViewModel.checkPostOnboardingInfo()

        // The border under the tab bar is hidden on API 30 (R) and above and shown on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mBinding.tabNavBorder.visibility = View.GONE
        } else {
            mBinding.tabNavBorder.visibility = View.VISIBLE
        }

        getNavController()?.run {
            graph = navInflater.inflate(R.navigation.main_screen_tab_bar_navigation)

            val tabBarSelectListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
                onBottomNavItemSelected(item)
                // setupWithNavController installs its own item listener, and the call below
                // replaces it, so this listener must navigate by itself. The Boolean it returns
                // decides whether the item shows as selected.
                item.onNavDestinationSelected(this)
            }
            // A reselected tab is only reported to the view model, and the navigation destination
            // stays as it is.
            val tabBarReselectListener = BottomNavigationView.OnNavigationItemReselectedListener { item ->
                onBottomNavItemSelected(item)
            }

            mBinding.bottomNav.setupWithNavController(this)
            // This must come after setupWithNavController; in the reverse order, the library's
            // listener would overwrite these two.
            mBinding.bottomNav.setOnNavigationItemSelectedListener(tabBarSelectListener)
            mBinding.bottomNav.setOnNavigationItemReselectedListener(tabBarReselectListener)

            // The play tab is hidden when the platform type is AMAZON.
            mBinding.bottomNav.menu.findItem(R.id.content_play_tab_navigation)?.isVisible = platformConfig.type != PlatformTypeEnum.AMAZON
        }

        // The router must exist before navigateFromIntent and the observers below, because each of
        // them calls it.
        mainActivityRouter = MainActivityRouter(this, mainViewModel)
        mainActivityRouter.navigateFromIntent(intent)

        mainViewModel.run {
            // Every LiveData below is observed with this activity as the lifecycle owner, and each
            // handler only forwards its value to the matching router method.
            accountSubscriptionValid.observe(this@MainActivity) { isValid -> mainActivityRouter.onSubscriptionValidityChanged(isValid) }
            showPlayer.observe(this@MainActivity) { event -> mainActivityRouter.showPlayer(event) }
            showPlayerActivity.observe(this@MainActivity) { event -> mainActivityRouter.showPlayerActivity(event) }
            playNewStory.observe(this@MainActivity) { event -> mainActivityRouter.playNewStory(event) }
            playPlaylistStory.observe(this@MainActivity) { event -> mainActivityRouter.playPlaylistStory(event) }
            playbackStateEvents.observe(this@MainActivity) { event -> mainActivityRouter.onPlaybackStateChanged(event) }
            showExternalBrowser.observe(this@MainActivity) { event -> mainActivityRouter.showExternalBrowser(event) }
            showParentalGate.observe(this@MainActivity) { event -> mainActivityRouter.showParentalGate(event) }
            showCancellationConfirmation.observe(this@MainActivity) { event -> mainActivityRouter.showCancellationConfirmation(event) }
            showAccountHold.observe(this@MainActivity) { event -> mainActivityRouter.showAccountHoldDialog(event) }
            showBedTimeStories.observe(this@MainActivity) { event -> mainActivityRouter.showBedTimeStories(event) }
            openPlaylist.observe(this@MainActivity) { event -> mainActivityRouter.openPlaylist(event) }
            showComingSoon.observe(this@MainActivity) { releaseDate -> mainActivityRouter.showComingSoon(releaseDate) }
        }

        parentalGate.failedAttempt.observe(this) {
            mainActivityRouter.showParentalGateFailure()
        }

        subscriptionServiceManager.duplicatedSubscription.observe(this) {
            // Each emission builds a fresh listener that holds this activity, so the settings
            // screen it opens starts from the router's context.
            mainActivityRouter.showDuplicatedSubscriptionDialog(ManageSubscriptionListener(this))
        }

        mainViewModel.shouldRequestPushNotification()

        // This exposes the view model to the layout's data-binding variable named main.
        mBinding.main = mainViewModel

        mainViewModel.pushNotificationDenialGuideRequested.observe(this) {
            mainActivityRouter.showPushNotificationDenialGuide()
        }

        mBinding.footerNavigation.run {
            // With this strategy, the composition is disposed when the view tree's lifecycle owner
            // is destroyed, not when the view is detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FooterNavigation(this@MainActivity)
            }
        }

        // The mini player follows the playback service's state and tracks.
        mainViewModel.loadMediaPlayer()
        mainViewModel.checkShowMiniPlayer()

        mBinding.miniPlayer.run {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MiniPlayer(this@MainActivity)
            }
        }

        mBinding.errorLandingFullscreenOffline.run {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ErrorLandingFullscreenOffline(this@MainActivity)
            }
        }

        // Intents delivered while the activity is running go through the router as well
        addOnNewIntentListener { newIntent ->
            mainActivityRouter.navigateFromIntent(newIntent)
        }
    }

    override fun onResume() {
        super.onResume()

        // This pairs with clearIfMatches in onStop, so the holder references this activity between
        // resume and stop.
        activityBinder.activity = this
        mainViewModel.refreshProfile()
        // Auto display of Iterable in-app messages is unpaused each time the activity resumes.
        IterableApi.getInstance().inAppManager.setAutoDisplayPaused(false)
        mainViewModel.dialogFlowManager.nextDialogToBeShown()
        mainViewModel.onResumeUpdateMiniPlayerInternal()
        // The bundled quiet background track is requested from the player repository on every
        // resume.
        mainViewModel.playerRepository.play("asset:///background_music_quiet.m4a")

        mainViewModel.run {
            // The login check comes first, so the profile-id check is reached only when the
            // account is logged in.
            if (!accountManager.isLoggedIn) {
                showLoginDialog.i(Unit)
            } else if (currentProfileIdDataSource.getCurrentProfileId() == null) {
                val message = "User has no active profile id, but managed to reach home! Fallback to showing profile selection"
                Timber.tag(logTag)
                Timber.e(message)
                ng.c_2.a().c(Exception(message))
                showSelectProfileDialog.i(Unit)
            }
        }

        mainViewModel.run {
            // accountSubscriptionValid is observed in onCreate and routed to the router; here it
            // receives accountManager's current validity on each resume.
            accountSubscriptionValid.i(accountManager.isAccountSubscriptionValid)
            // When the account has no profile, null is passed as the email id.
            analyticIdUploadManager.updateIterableEmail(accountManager.account.profile?.iterableEmailId)
        }

        // This is set here and cleared in onStop, so mini player actions reach this activity only
        // between resume and stop.
        mBinding.miniPlayerView.actionListener = this
    }

    override fun onStop() {
        super.onStop()

        // This undoes the registration made in onResume, and the null below detaches the mini
        // player's action listener.
        activityBinder.clearIfMatches(this)
        mBinding.miniPlayerView.actionListener = null
    }

    override fun onPlay() {
        mainViewModel.openCurrentContent()
    }

    override fun onStoryChanged(story: Story) {
        val selectedContentOriginHolder = SelectedContentOriginHolder(story = story)
        mainViewModel.trackFavoriteScreenEvent(selectedContentOriginHolder)
        // The holder's story may be null, and in that case only the screen event above is tracked
        // and nothing is added to favorites.
        selectedContentOriginHolder.story?.let {
            mainViewModel.addToFavorites(it)
        }
    }

    override fun onDismiss() {
        mainViewModel.mediaPlayerManager.stopPlayback()
    }

    override fun onToggle(shown: Boolean) {
        // Each call replaces this container's composition with ToggleContent for the new shown
        // value.
        mBinding.toggleContainer.run {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ToggleContent(shown)
            }
        }
    }

    override fun onContentOriginSelected(selectedContentOriginHolder: SelectedContentOriginHolder) {
        mainViewModel.playlistStorySelected(selectedContentOriginHolder)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
