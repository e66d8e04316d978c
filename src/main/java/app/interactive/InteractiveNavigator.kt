/*
 * Drives a sequence of interactives. startInteractiveFlow loads the chosen interactive and every
 * interactive of its type, and the list fills the playlist before the first entry is launched.
 * launchInteractive records the current and next entries, starts the screen for the interactive's
 * type, then clears the playlist, group name and origin params. navigateToNext, called when an
 * interactive ends, adds it to progress and launches the stored next entry or the landing page.
 * Each launch first checks the play schedule and shows the disabled landing page when play isn't
 * allowed.
 */
package app.interactive

import android.app.Activity
import android.content.Intent
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.feature.FeatureFlag
import com.jalromex.sleepstories.data.feature.FeatureFlagRepository
import com.jalromex.sleepstories.data.filters.InteractivesRepository
import com.jalromex.sleepstories.domain.ColoringInteractive
import com.jalromex.sleepstories.domain.MelvoRiaInteractive
import com.jalromex.sleepstories.domain.MatchingInteractive
import com.jalromex.sleepstories.domain.MemoryInteractive
import com.jalromex.sleepstories.domain.PuzzleInteractive
import com.jalromex.sleepstories.domain.playtimer.PlayScheduleManager
import com.jalromex.sleepstories.ui.PuzzleActivity
import com.zaltevio.interactives.coloring.ColoringActivity
import com.zaltevio.interactives.coloring.ColoringV2Activity
import com.zaltevio.interactives.melvoria.MelvoRiaActivity
import com.zaltevio.interactives.landing.InteractiveLandingActivity
import com.zaltevio.interactives.matching.MatchingActivity
import com.zaltevio.interactives.memory.MemoryActivity
import app.assets.AssetDownloadManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import playlist.PlaylistStore
import java.time.LocalTime
import app.analytics.ElapsedTimer
import com.jalromex.sleepstories.domain.Interactive
import io.reactivex.rxjava3.schedulers.Schedulers

class InteractiveNavigator(
    val repository: InteractivesRepository,
    val playlist: PlaylistStore,
    val downloadManager: AssetDownloadManager,
    val featureFlags: FeatureFlagRepository,
    val playSchedule: PlayScheduleManager
) {

    /**
     * Holds the subscription of each startInteractiveFlow load.
     */
    val subscriptions = CompositeDisposable()

    /**
     * launchInteractive sets this back to null after it starts a screen.
     */
    var groupName: String? = null

    var originParams: OriginAnalyticsParams? = null

    /**
     * Set by each launchInteractive that gets past its checks; when true, resolveOriginParams
     * reports a skip whatever originParams holds.
     */
    var skipOrigin = false

    /**
     * State of the session of interactives played one after another; InteractiveBaseActivity
     * resets it when the user returns to the landing page.
     */
    val sessionTimer = ElapsedTimer()

    /** The interactives finished in this session, in order. */
    val progress = mutableListOf<Interactive>()

    /**
     * Taken from the first playlist entry at each launch; navigateToNext adds it to progress.
     */
    var currentInteractive: Interactive? = null

    /**
     * Taken from the second playlist entry, or null when there is none.
     */
    var nextInteractive: Interactive? = null

    var isMainCompleted = false

    /**
     * Example: once a launch has cleared originParams, skipOrigin false gives ACTIVITY_TAPPED with
     * origin InteractiveMenu, and skipOrigin true gives ACTIVITY_SKIPPED.
     */
    fun resolveOriginParams(): OriginAnalyticsParams =
        when {
            skipOrigin -> OriginAnalyticsParams(Action.ACTIVITY_SKIPPED)
            else -> originParams ?: OriginAnalyticsParams(
                Action.ACTIVITY_TAPPED, origin = Origin.InteractiveMenu
            )
        }

    fun startInteractiveFlow(
        activity: Activity,
        activityId: String,
        groupName: String?,
        originParams: OriginAnalyticsParams?,
    ) {
        val onLoaded = InteractiveListHandler(this, groupName, originParams, activityId, activity)
        // ActionMapper turns the loaded interactive into the load of all interactives of its type.
        // The query runs on an IO thread, and InteractiveListHandler gets the list on the main
        // thread.
        subscriptions.add(
            repository.getInteractiveById(activityId)
                .flatMap(ActionMapper(LambdaAdapter(0, this)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onLoaded(it) },
                    { }
                )
        )
    }

    suspend fun launchInteractive(activity: Activity, skipOrigin: Boolean) {
        // When play isn't allowed, the playlist and all stored state are left as they are.
        if (!playSchedule.isPlayAllowedForGivenTime(LocalTime.now())) {
            Intent(activity, InteractiveLandingActivity::class.java)
            .apply {
                putExtra("landing_ref", "disabled_landing")
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }.also { intent -> activity.startActivity(intent) }
            return
        }
        val first = playlist.currentList()
        // An empty playlist launches nothing and keeps the previous current, next and skipOrigin
        // values.
        if (first.isEmpty()) {
            return
        }
        this.skipOrigin = skipOrigin
        currentInteractive = first.first()
        // A playlist with one entry leaves next null, so the following navigateToNext ends the
        // session at the landing page.
        nextInteractive = first.getOrNull(1)
        val nextActivity = when (val interactive = first.first()) {
            is MemoryInteractive -> with(MemoryActivity) {
                launch(activity, interactive.activityId, groupName, resolveOriginParams())
            }
            is ColoringInteractive ->
                if (featureFlags.isFeatureEnabled(FeatureFlag.COLORING_V2)) {
                    with(ColoringV2Activity) {
                        launch(activity, interactive.activityId, groupName, resolveOriginParams())
                    }
                } else {
                    with(ColoringActivity) {
                        launch(activity, interactive.activityId, groupName, resolveOriginParams())
                    }
                }
            is MatchingInteractive -> with(MatchingActivity) {
                launch(activity, interactive.activityId, groupName, resolveOriginParams())
            }
            is PuzzleInteractive -> with(PuzzleActivity) {
                launch(activity, interactive.activityId, groupName, resolveOriginParams())
            }
            is MelvoRiaInteractive -> with(MelvoRiaActivity) {
                launch(activity, interactive.activityId, groupName, resolveOriginParams())
            }
            else -> null
        }
        activity.startActivity(nextActivity)
        @Suppress("DEPRECATION")
        activity.overridePendingTransition(R.anim.enter, R.anim.exit)
        // After this, a launch needs the playlist refilled first, as navigateToNext does.
        playlist.clear()
        groupName = null
        originParams = null
    }

    /**
     * Called when an interactive finishes: it is added to progress and the next interactive of the
     * session is launched, or the landing page shown when there is none.
     */
    suspend fun navigateToNext(activity: Activity, isMainCompleted: Boolean) {
        // Example: a playlist [A, B, C] launches A with next B. The next call sets the playlist to
        // [B] and launches B with next null. The call after that makes progress [A, B] and shows
        // the landing page.
        this.isMainCompleted = isMainCompleted
        currentInteractive?.let { progress.add(it) }
        val next = nextInteractive
        if (next == null) {
            launchLanding(activity)
            return
        }
        playlist.setList(listOf(next))
        launchInteractive(activity, false)
    }

    /**
     * The two intents differ only in the landing_ref extra. FLAG_ACTIVITY_REORDER_TO_FRONT brings
     * an existing landing activity in the task to the front instead of starting a new one.
     */
    suspend fun launchLanding(activity: Activity) {
        // Display the disabled landing page when play isn't allowed at the current time
        val intent = if (playSchedule.isPlayAllowedForGivenTime(LocalTime.now())) {
            Intent(activity, InteractiveLandingActivity::class.java).apply {
                putExtra("landing_ref", "landing")
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
        } else {
            Intent(activity, InteractiveLandingActivity::class.java).apply {
                putExtra("landing_ref", "disabled_landing")
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
        }
        activity.startActivity(intent)
    }
}
