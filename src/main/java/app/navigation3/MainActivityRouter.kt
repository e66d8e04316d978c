/*
 * Routes the main screen's navigation: it turns the view model's LiveData events, deep-link
 * destinations and screen results into fragment navigation, new activities and playback-service
 * starts. The constructor registers the result launchers and then observes every event stream, so
 * the router must be built while the activity is being created. Each launcher tags its result with
 * a code, and onActivityResult dispatches on that code. Tab and library navigation all goes
 * through the activity's NavController, using the pop-up options from homeNavOptions. The
 * remaining public methods are called from outside to show the player, dialogs, toasts and
 * settings.
 */
package app.navigation3

import android.app.Activity
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.playback2.PlaybackIntents
import app.ui.common.ToastFactory2
import base.mBinding
import com.jalromex.sleepstories.data.model.PlaybackType
import com.jalromex.sleepstories.media.service.MediaPlaybackService
import com.jalromex.sleepstories.shared.ui.DuplicatedSubscriptionDialog
import com.jalromex.sleepstories.shared.ui.GracePeriodDialog
import com.jalromex.sleepstories.ui.main.ManageSubscriptionListener
import app.account.nav.AuthScreen
import app.home.ActionHomeToSearch
import app.navroutes.ProfilesDestination
import com.jalromex.sleepstories.ui.account.AuthActivity
import com.jalromex.sleepstories.ui.galneza.GalneZaActivity
import com.jalromex.sleepstories.ui.profiles.ProfilesActivity
import com.jalromex.sleepstories.ui.parentalgate.ParentalGateActivity
import com.jalromex.sleepstories.ui.playback.playernew.PlayerActivity
import toast.ToastType
import toast.showToast
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import app.interactive.InteractiveNavigator
import app.subscription.ScreenType
import app.util.addMapping
import app.util.subscribeOnIoObserveOnMain
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.feature.FeatureFlagRepository
import com.jalromex.sleepstories.data.model.story.StoryScreenType
import com.jalromex.sleepstories.data.playlist.LibraryTab
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.main.MainActivity
import com.jalromex.sleepstories.ui.playback.playlist.custom.CreatePlaylistMainActivity
import com.jalromex.sleepstories.ui.search.SearchActivity
import com.jalromex.sleepstories.ui.series.SeriesActivity
import com.jalromex.sleepstories.ui.settings.SettingsActivity
import com.jalromex.sleepstories.ui.subscription.SubscribeActivity
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MainActivityRouter(
    val activity: MainActivity,
    private val viewModel: MainActivityViewModel,
) : KoinComponent {

    /**
     * Resolved through Koin lazily, on first use rather than at construction.
     */
    private val interactiveLandingPage: InteractiveNavigator by inject()
    private val featureFlagRepository: FeatureFlagRepository by inject()

    /**
     * AndroidX requires launchers to be registered before the activity reaches STARTED, which is
     * why all of them are created as fields. This one sends sign-in IntentSender requests; its
     * code 20013 leads home on RESULT_OK.
     */
    private val resultLauncher =
        activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            onActivityResult(20013, result)
        }

    /**
     * Results come back as code 20009, the only code that also refreshes the account header in
     * onActivityResult.
     */
    private val seriesLauncher =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onActivityResult(20009, result)
        }

    /**
     * Results come back as code 40002, which reads the picked filter and tab from the returned
     * intent.
     */
    private val searchLauncher =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onActivityResult(40002, result)
        }

    /**
     * Public so other callers can start the player; results come back as code 40001 and open the
     * sleep tab.
     */
    val playbackLauncher =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onActivityResult(40001, result)
        }

    /**
     * Bypasses onActivityResult. A successful result only goes home and sets none of the refresh
     * signals.
     */
    private val downloadLauncher =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                navigateHome()
            }
        }

    /**
     * Like downloadLauncher, RESULT_OK returns home and nothing else happens.
     */
    private val accountLauncher =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                navigateHome()
            }
        }

    /**
     * Each observer uses the activity as its lifecycle owner, so LiveData delivers events only
     * while the activity is at least started and drops the observers when it is destroyed.
     */
    init {
        with(activity) {
            // Player events carry a Destination extra and take the same path as deep-link intents.
            viewModel.playerEvents.observe(this, ::navigateFromIntent)
            // The profiles menu is opened on top with CLEAR_TOP; if it ends with RESULT_OK, the
            // router navigates home.
            viewModel.profileEvents.observe(this) { intent ->
                accountLauncher.launch(ProfilesActivity.createIntent(activity, ProfilesDestination.PROFILES_MENU).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            }
            // The request is an IntentSender, so it goes through resultLauncher rather than a
            // normal activity start.
            viewModel.loginEvents.observe(this) { request ->
                resultLauncher.launch(request)
            }
            // A locked interactive opens the subscribe screen; subscribing returns to home.
            viewModel.contentOriginEvents.observe(this) { holder ->
                downloadLauncher.launch(Intent(activity, SubscribeActivity::class.java)
                    .putExtra("program_name_ref", AccountAnalyticsParams(action = Action.LOCKED_ACTIVITY_TAPPED, origin = holder.originMenu, originSubMenu = holder.originSubMenu))
                    .putExtra("screen_type", ScreenType.STANDARD))
            }
            // An unlocked interactive starts its flow, with the holder's group and origin.
            viewModel.interactiveActivityEvents.observe(this) { holder ->
                interactiveLandingPage.startInteractiveFlow(activity, holder.interactive!!.activityId, holder.groupName, holder.originAnalyticsParams)
            }
            viewModel.homeRefreshEvents.observe(this) {
                navigateHome()
            }
            viewModel.relaxOriginEvents.observe(this) {
                navigateRelaxTab(null, it)
            }
            viewModel.sleepOriginEvents.observe(this) {
                navigateSleepTab(null, it)
            }
            viewModel.libraryOriginEvents.observe(this) { intent ->
                navigateFromIntent(intent)
            }
            viewModel.contentSelectEvents.observe(this) { intent ->
                downloadLauncher.launch(intent)
            }
            // The destination is wrapped in an empty Intent under "intentAction" so
            // navigateFromIntent handles it exactly as it handles an incoming intent.
            viewModel.navigationEvents.observe(this) { destination ->
                navigateFromIntent(Intent().putExtra("intentAction", destination))
            }
            viewModel.intentEvents.observe(this) { intent ->
                playbackLauncher.launch(intent)
            }
            // Sign-up is started without a result launcher, so finishing it triggers no navigation
            // here.
            viewModel.signUpScreenEvents.observe(this) { intent ->
                activity.startActivity(AuthActivity.buildIntent(activity, AuthScreen.SIGNUP, false, false, AccountAnalyticsParams(Action.APP_LAUNCH, origin = Origin.AppLaunch)))
            }
            // Stories opened from a link are marked as deep-link launches with the CRM_LINK
            // origin; their result goes to code 40001.
            viewModel.storyPlayEvents.observe(this) { story ->
                playbackLauncher.launch(Intent(activity, PlayerActivity::class.java).putExtra("extra_story", story).putExtra("extra_from_deeplink", true).putExtra("extra_screen_origin", OriginAnalyticsParams(Action.CRM_LINK)))
            }
            viewModel.playlistOptionsEvents.observe(this) { story ->
                activity.startActivity(CreatePlaylistMainActivity.IntentFactory.createIntent(activity, story))
            }
            viewModel.subscriptionPlanEvents.observe(this) { intent ->
                activity.startActivity(Intent(activity, SubscribeActivity::class.java).apply {
                    putExtra("program_name_ref", AccountAnalyticsParams(Action.APP_LAUNCH, origin = Origin.SubscriptionScreen))
                    putExtra("screen_type", ScreenType.DAILY)
                    // Without a plan override the extra is left out.
                    if (intent != null) {
                        putExtra("screen_override", intent)
                    }
                    // CLEAR_TOP reuses an existing subscribe screen in the task instead of
                    // stacking a second one.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                })
            }
            viewModel.reviewPromptEvents.observe(this) {
                viewModel.triggerReviewPrompt(activity)
            }
            viewModel.galneZaEvents.observe(this) { intent ->
                activity.startActivity(Intent(activity, GalneZaActivity::class.java).putExtra("extra_analytic_params", OriginAnalyticsParams(Action.APP_OPEN)))
            }
            // Library opens on its default tab. Play runs the interactive landing in a coroutine,
            // while the other tabs navigate at once.
            viewModel.tabSelectionEvents.observe(this) { tab ->
                when (tab) {
                    MainTab.HOME -> navigateHome()
                    MainTab.RELAX -> navigateRelaxTab(null, null)
                    MainTab.SLEEP -> navigateSleepTab()
                    MainTab.LIBRARY -> activity.findNavController()?.navigate(R.id.library_tab_navigation, Bundle().apply { putSerializable("selectedTab", LibraryTab.DEFAULT) }, this@MainActivityRouter.homeNavOptions(doNotAssignHome = false))
                    MainTab.PLAY -> navigateToInteractiveLandingPage()
                }
            }
            viewModel.searchCollectionEvents.observe(this) { query ->
                activity.findNavController()?.navigate(ActionHomeToSearch(query))
            }
            // The text is shared through the system chooser; the chooser title is null.
            viewModel.shareEvents.observe(this) {
                activity.startActivity(
                    Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, it)
                    }, null)
                )
            }

            // On a load error the user is sent back to home.
            viewModel.loadErrorEvents.observe(this) {
                navigateHome()
            }
            viewModel.showLoginDialog.observe(this) {
                activity.startActivity(AuthActivity.buildIntent(activity, AuthScreen.LOGIN, false, false, AccountAnalyticsParams(Action.APP_LAUNCH, origin = Origin.HomeMenu)))
            }
            // Without a chosen profile the main screen cannot show: profile selection replaces it.
            viewModel.showSelectProfileDialog.observe(this) {
                activity.startActivity(ProfilesActivity.createIntent(activity, ProfilesDestination.SELECT_PROFILE))
                activity.finish()
            }


        }
    }

    // Handles the destination passed in the intent's "intentAction" extra
    fun navigateFromIntent(intent: Intent?) {
        // Without a NavController nothing is handled, including destinations that start activities
        // and do not use it.
        val navController = activity.findNavController() ?: return
        // A null intent, missing extras or a missing "intentAction" extra leave the screen as it
        // is.
        intent?.extras?.getParcelable<Destination>("intentAction")?.apply {
            when (this) {
                is Destination.OpenStory -> {
                    // Without a story id the branch ends and nothing is fetched.
                    val storyId = this.storyId ?: return@apply
                    // The story is fetched on the IO scheduler and delivered on the main thread to
                    // playStory. Errors are only logged by SingleStoryErrorHandler, and the
                    // subscription is handed to the view model's compositeDisposable.
                    viewModel.compositeDisposable.addMapping(
                        viewModel.contentRepository.getStory(storyId)
                            .subscribeOnIoObserveOnMain()
                            .subscribe(viewModel::playStory) { SingleStoryErrorHandler(viewModel)(it) }
                    )
                }

                is Destination.AddStoryToPlaylist -> {
                    // Same fetch as OpenStory, but the loaded story goes to the new-playlist
                    // options, which are shown through playlistOptionsEvents.
                    val storyId = this.storyId
                    viewModel.compositeDisposable.addMapping(
                        viewModel.contentRepository.getStory(storyId)
                            .subscribeOnIoObserveOnMain()
                            .subscribe(viewModel::displayOptionsForNewPlaylist) { SingleStoryErrorHandler(viewModel)(it) }
                    )
                }

                is Destination.OpenContentCategory -> {
                    val categoryId = this.categoryId
                    val viewType = this.viewType
                    // Only RELAX and SLEEP are routed; the category id and view type are passed
                    // through to the tab.
                    when (this.storyScreenType) {
                        StoryScreenType.RELAX -> navigateRelaxTab(categoryId, viewType)
                        StoryScreenType.SLEEP -> navigateSleepTab(categoryId, viewType)
                    }
                }

                is Destination.NavigateHome -> navigateHome()
                is Destination.OpenLibrary -> {
                    // Unlike the other library destinations, no bundle is given, so the library
                    // picks its own starting tab.
                    activity.findNavController()?.navigate(R.id.library_tab_navigation, null, this@MainActivityRouter.homeNavOptions(doNotAssignHome = false))
                }

                is Destination.OpenCustomPlaylists ->
                    navController.navigate(R.id.library_tab_navigation,
                        Bundle().apply { putSerializable("selectedTab", LibraryTab.CUSTOM_PLAYLIST) },
                        this@MainActivityRouter.homeNavOptions(doNotAssignHome = false))
                is Destination.OpenRecommendedPlaylists -> navController.navigate(R.id.library_tab_navigation,
                    Bundle().apply { putSerializable("selectedTab", LibraryTab.RECOMMENDED_PLAYLIST) },
                    this@MainActivityRouter.homeNavOptions(doNotAssignHome = false))
                is Destination.OpenDownloads -> navController.navigate(R.id.library_tab_navigation,
                    Bundle().apply { putSerializable("selectedTab", LibraryTab.DOWNLOADED) },
                    this@MainActivityRouter.homeNavOptions(doNotAssignHome = false))
                is Destination.OpenRecommendedPlaylistById -> navController.navigate(
                    R.id.library_tab_navigation,
                    Bundle().apply {
                        // The playlist opens with the story that was picked. A null
                        // originAnalyticsParams leaves action and both origin fields null in the
                        // holder.
                        putSerializable("recommendedPlaylistId", playlistId)
                        putSerializable("selectedTab", LibraryTab.RECOMMENDED_PLAYLIST)
                        putParcelable(
                            "selectedContentOriginHolder",
                            SelectedContentOriginHolder(
                                story = story,
                                action = originAnalyticsParams?.action,
                                originMenu = originAnalyticsParams?.origin,
                                originSubMenu = originAnalyticsParams?.originSubMenu,
                            )
                        )
                    },
                    this@MainActivityRouter.homeNavOptions(doNotAssignHome = false)
                )
                is Destination.OpenCustomPlaylistById -> navController.navigate(
                    R.id.library_tab_navigation,
                    Bundle().apply {
                        putSerializable("customPlaylistId", playlistId)
                        // A missing isNewPlaylist flag is sent as false.
                        putSerializable("isNewPlaylist", isNewPlaylist ?: false)
                        putSerializable("selectedTab", LibraryTab.CUSTOM_PLAYLIST)
                    },
                    this@MainActivityRouter.homeNavOptions(doNotAssignHome = false)
                )

                is Destination.OpenFavorites -> navController.navigate(
                    R.id.library_tab_navigation,
                    Bundle().apply { putSerializable("selectedTab", LibraryTab.FAVORITES) },
                    this@MainActivityRouter.homeNavOptions(doNotAssignHome = false)
                )

                is Destination.OpenSearch -> {
                    openSearch(this.query)
                }
                is Destination.OpenCollection -> {
                    // Nothing navigates here; the collection is loaded through the view model.
                    viewModel.loadSearchCollection(this.collectionId)
                }
                is Destination.RequestAppReview -> viewModel.viewModelScope.launch {
                    viewModel.triggerReviewPrompt(activity)
                }
                is Destination.OpenSettings -> {
                    activity.startActivity(
                        SettingsActivity.createIntent(activity, this.subScreenType)
                    )
                }
                is Destination.CreatePlaylist -> {
                    activity.startActivity(
                        Intent(activity, CreatePlaylistMainActivity::class.java)
                    )
                }


                is Destination.OpenInteractiveLandingPage -> navigateToInteractiveLandingPage()
                is Destination.OpenSeries -> {
                    // The series screen opens through seriesLauncher, so a successful return also
                    // refreshes the account header (code 20009).
                    openSeries(Action.CRM_LINK, this.seriesId)
                }
                is Destination.OpenSubscription -> {
                    // Subscriptions opened from a push use the standard screen with the link's
                    // plan type as override and a PushNotification origin.
                    val planType = this.planType
                    activity.startActivity(Intent(activity, SubscribeActivity::class.java).apply {
                        putExtra(
                            "program_name_ref",
                            AccountAnalyticsParams(
                                action = Action.CRM_LINK,
                                origin = Origin.PushNotification,
                            )
                        )
                        putExtra(
                            "screen_type",
                            ScreenType.STANDARD
                        )
                        putExtra(
                            "screen_override",
                            planType
                        )
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    })
                }
            }
        }
    }

    /**
     * launch returns at once; the landing page opens when the coroutine runs.
     */
    private fun navigateToInteractiveLandingPage() {
        viewModel.viewModelScope.launch {
            interactiveLandingPage.launchLanding(activity)
        }
    }

    /**
     * popUpTo home_fragment removes everything above home from the back stack. The flag is
     * popUpTo's inclusive argument: true also removes the old home entry, while false keeps home
     * under the new screen so Back returns to it.
     */
    fun homeNavOptions(doNotAssignHome: Boolean): NavOptions {
        val navOptionsBuilder =
            NavOptions.Builder().setPopUpTo(R.id.home_fragment, doNotAssignHome).build()
        return navOptionsBuilder
    }

    /**
     * Inclusive pop plus navigating to home_fragment leaves a single, new home entry. For example,
     * with home, sleep and library on the stack, only the new home is left.
     */
    fun navigateHome() {
        activity.findNavController()?.navigate(R.id.home_fragment, null, homeNavOptions(doNotAssignHome = true))
    }

    /**
     * Null arguments are still put under their keys, so the tab receives explicit nulls rather
     * than missing keys.
     */
    fun navigateRelaxTab(overrideCategoryId: String?, viewType: String?) {
        Bundle()
            .apply {
                putSerializable("screenType", StoryScreenType.RELAX)
                putString("overrideCategoryId", overrideCategoryId)
                putString("viewType", viewType)
                // Navigation happens inside apply, so this is the bundle just filled; home stays
                // below the tab.
                activity.findNavController()?.navigate(R.id.content_relax_tab_navigation, this, this@MainActivityRouter.homeNavOptions(doNotAssignHome = false))
            }
    }

    /**
     * Both parameters default to null, so callers may open the plain sleep tab with no arguments.
     */
    fun navigateSleepTab(overrideCategoryId: String? = null, viewType: String? = null) {

        Bundle()
            .apply {
                putSerializable("screenType", StoryScreenType.SLEEP)
                putString("overrideCategoryId", overrideCategoryId)
                putString("viewType", viewType)
                activity.findNavController()?.navigate(R.id.content_sleep_tab_navigation, this, this@MainActivityRouter.homeNavOptions(doNotAssignHome = false))
            }
    }

    /**
     * Anything other than RESULT_OK is ignored entirely, including the refresh signals below.
     */
    fun onActivityResult(requestCode: Int, result: ActivityResult) {
        val resultCode = result.resultCode
        val data = result.data
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                20013 -> navigateHome()
                40001 -> {
                    // Returning from the player opens the sleep tab with "series" as the override
                    // category and no view type.
                    navigateSleepTab("series")
                }
                40002 -> {
                    // For example, filterId "abc" with tabNavigationTarget MainTab.RELAX leads to
                    // navigateRelaxTab("abc", null). Missing data or extras give nulls.
                    val categoryId = if (data != null && data.extras != null) {
                        data.extras!!.getString("filterId")
                    } else {
                        null
                    }
                    val contentType = if (data != null && data.extras != null) {
                        data.extras!!.getSerializable("tabNavigationTarget")
                    } else {
                        null
                    }
                    // Identity comparison works because MainTab values are enum constants. Any
                    // other target or null opens no tab, though the refresh signals below still
                    // fire.
                    if (contentType === MainTab.RELAX) {
                        navigateRelaxTab(categoryId, null)
                    } else if (contentType === MainTab.SLEEP) {
                        navigateSleepTab(categoryId)
                    }
                }
            }

            // Every successful result through onActivityResult refreshes home, marks the
            // interactive module completed and resets the activity state, whatever the code.
            activity.mainViewModel.refreshHomeScreen.value = Unit
            activity.mainViewModel.interactiveModuleCompleted.value = Unit
            activity.mainViewModel.activityReset.value = Unit
            // Only results from the series screen also refresh the account header.
            if (requestCode == 20009)
                activity.mainViewModel.refreshAccountHeader.value = Unit
        }
    }

    /**
     * Results return through searchLauncher as code 40002, which may open the relax or sleep tab.
     */
    fun openSearch(query: String?) {
        searchLauncher.launch(
            Intent(activity, SearchActivity::class.java).apply {
                putExtra("query", query)
                putExtra("add_tracks", false)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        )
        // Called after launch, so the custom animation applies to this transition.
        activity.overridePendingTransition(R.anim.enter, R.anim.exit)
    }

    /**
     * The cast picks the Parcelable overload of putExtra for the action. The series screen's
     * result returns as code 20009.
     */
    fun openSeries(action: Action, seriesId: String) {
        seriesLauncher.launch(
            Intent(activity, SeriesActivity::class.java)
                .putExtra("seriesId", seriesId)
                .putExtra(
                    "fromAction",
                    action as Parcelable
                )
        )
        activity.overridePendingTransition(R.anim.enter, R.anim.exit)
    }

    /** The activity, as the Context that listeners start screens from. */
    val context: Context
        get() = activity

    /**
     * Null until the first report, so the first value can be told apart from a change.
     */
    private var subscriptionValid: Boolean? = null

    /**
     * The first value only sets the baseline. A later change of validity refreshes the home
     * content and the account header, which show what the subscription unlocks.
     */
    fun onSubscriptionValidityChanged(isValid: Boolean) {
        // Worked example: reports true, true and then false leave the first as the baseline, skip
        // the second, and refresh only on the third.
        val previous = subscriptionValid
        subscriptionValid = isValid
        if (previous != null && previous != isValid) {
            viewModel.refreshHomeScreen.value = Unit
            viewModel.refreshAccountHeader.value = Unit
        }
    }

    /**
     * Opens the player screen on the story, with the playlist it was picked from. Without a story
     * nothing opens.
     */
    fun showPlayer(event: Pair<SelectedContentOriginHolder, Boolean>) {
        // The pair's second value tells the player whether the playlist is a custom one.
        val holder = event.first
        val story = holder.story ?: return
        playbackLauncher.launch(
            Intent(activity, PlayerActivity::class.java)
                .putExtra("extra_story", story)
                .putExtra("extra_from_playlist", true)
                .putExtra("extra_is_custom_playlist", event.second)
                .putExtra("extra_screen_origin", holder.originAnalyticsParams)
                .putExtra("extra_playlist", holder.playlist)
        )
        activity.overridePendingTransition(R.anim.enter, R.anim.exit)
    }

    /** Opens the player screen on the content playing now. */
    fun showPlayerActivity(holder: SelectedContentOriginHolder) {
        // Without a story nothing opens; the group name goes into the player intent through the
        // factory.
        val story = holder.story ?: return
        playbackLauncher.launch(
            PlayerActivity.IntentFactory.createIntent(activity, story, holder.originAnalyticsParams, holder.groupName)
        )
    }

    /** Starts the story in the playback service; the mini player follows its state. */
    fun playNewStory(holder: SelectedContentOriginHolder) {
        // The application context is used, so the service start is not tied to this activity
        // instance.
        activity.startService(PlaybackIntents.createPlaybackIntent(activity.applicationContext, holder))
    }

    /** Starts the holder's playlist in the playback service at the given index. */
    fun playPlaylistStory(event: Pair<SelectedContentOriginHolder, Int>) {
        // The pair's second value is the start index within the holder's playlist, sent with the
        // playlist, repeat mode and origin to the service.
        val holder = event.first
        activity.startService(
            Intent(activity.applicationContext, MediaPlaybackService::class.java).apply {
                action = "start_playlist_audio_playback"
                putExtra("extra_playback_type", PlaybackType.PLAYLIST)
                putExtra("data_playlist_index", event.second)
                putExtra("data_playlist", holder.playlist)
                putExtra("extra_repeat_mode", holder.repeatMode)
                putExtra("extra_origin_analytics", holder.originAnalyticsParams)
                putExtra("extra_group_name", holder.groupName)
            }
        )
    }

    /** Shows the story playing now and its playback state in the mini player. */
    fun onPlaybackStateChanged(data: MiniPlayerPlaybackData) {
        // The mini player is bound to the session's current story at the reported position before
        // it gets the new state.
        activity.mBinding.miniPlayerView.run {
            bindStory(viewModel.playbackSession.story, data.playbackPosition)
            handlePlaybackState(data)
        }
    }

    fun showExternalBrowser(url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** The gate screen opens uri itself once an adult solves it. */
    fun showParentalGate(uri: Uri) {
        activity.startActivity(
            Intent(activity, ParentalGateActivity::class.java).putExtra("extra_uri_key", uri)
        )
    }

    fun showParentalGateFailure() {
        ToastFactory2.showText(activity, activity.getString(R.string.parental_gate_failed_error), 0, null, 12)
    }

    fun showCancellationConfirmation(event: Unit) {
        ToastFactory2.showText(activity, activity.getString(R.string.google_cancelled_subscription_message), 0, null, 12)
    }

    /** An account on hold is in the grace period of a failed payment. */
    fun showAccountHoldDialog(event: Unit) {
        // The dialog is shown with an empty fragment tag.
        GracePeriodDialog().show(activity.supportFragmentManager, "")
    }

    /**
     * Bedtime stories live in the sleep tab, opened without a category override.
     */
    fun showBedTimeStories(event: Unit) {
        navigateSleepTab()
    }

    /** Opens the recommended playlist in the library tab. */
    fun openPlaylist(playlistId: String) {
        // Unlike OpenRecommendedPlaylistById, no origin holder is passed along.
        activity.findNavController()?.navigate(
            R.id.library_tab_navigation,
            Bundle().apply {
                putSerializable("recommendedPlaylistId", playlistId)
                putSerializable("selectedTab", LibraryTab.RECOMMENDED_PLAYLIST)
            },
            homeNavOptions(doNotAssignHome = false)
        )
    }

    fun showComingSoon(name: String) {
        // The series name fills the coming-soon message, shown as an unavailable-style toast.
        showToast(activity, activity.getString(R.string.series_coming_soon, name), type = ToastType.UNAVAILABLE)
    }

    fun showDuplicatedSubscriptionDialog(listener: ManageSubscriptionListener) {
        // The listener is set before show so the dialog has it when the user acts.
        DuplicatedSubscriptionDialog().apply {
            subscriptionCallback = listener
        }.show(activity.supportFragmentManager, "")
    }

    /**
     * Where notifications are not allowed (from Android 13 they need the user's permission), opens
     * the app's notification settings so the user can allow them.
     */
    fun showPushNotificationDenialGuide() {
        // Before Android 13, or once the permission is granted, nothing is shown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        activity.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        )
    }

}
