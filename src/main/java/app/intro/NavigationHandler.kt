/*
 * A two-argument callback whose behavior is fixed by type: with 0 it builds the intro screen for
 * an IntroActivity from a q_2 and an Int of flags, and with any other value it takes a Playlist
 * and a Story and moves the user from a PlayerActivity to MainActivity. The held activity must be
 * the class the chosen branch casts to, or invoke throws ClassCastException. The function type is
 * declared to return Any?, but invoke returns Unit in both branches.
 */
package app.intro

import f1.B
import f1.E
import f1.a
import f1.a_2
import f1.g
import f1.l
import f1.v

import android.content.Intent
import androidx.lifecycle.Lifecycle
import app.navigation3.Destination
import app.ui.intro.IntroScreen
import app.ui2.lockPortraitOrientation
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.playlists.Playlist
import com.jalromex.sleepstories.ui.intro.IntroActivity
import com.jalromex.sleepstories.ui.main.MainActivity
import com.jalromex.sleepstories.ui.playback.playernew.PlayerActivity
import d6.k_2
import f1.q_2
import ui.base.PortraitActivity

class NavigationHandler(val activity: PortraitActivity, val type: Int) :
    Function2<Any?, Any?, Any?> {


    /**
     * The suppression covers casting the values from g to () -> Unit, a cast the runtime cannot
     * check against the function's parameter types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        first: Any?, second: Any?
    ) {
        when (type) {
            0 -> {
                // Compiled body of the intro screen's composable content
                val introActivity = this.activity as IntroActivity
                val composer = first as q_2
                val changed = second as Int

                // Worked example: changed = 2 gives B(0, false) and changed = 3 gives B(1, true);
                // the screen content is built only when B returns true, and otherwise only v is
                // called.
                if (composer.B(changed and 1, (changed and 3) != 2)) {
                    lockPortraitOrientation(composer, 0)

                    val resumeActivityChanged = composer.l(introActivity)
                    var onResume = composer.g()
                    // A new IntroSnowplow is made and passed to E only when l returns true for the
                    // activity or g returns q_2.a_2.a; otherwise the object from g is reused as
                    // the resume callback.
                    if (resumeActivityChanged || onResume == q_2.a_2.a) {
                        onResume = IntroSnowplow(0, introActivity)
                        composer.E(onResume)
                    }
                    k_2.a(Lifecycle.Event.ON_RESUME, null, onResume as () -> Unit, composer, 6)

                    // The extra is read and then removed, so any later read from the same intent
                    // gets the default false instead of the earlier value.
                    val navBackToIntro = introActivity.intent.getBooleanExtra("nav_back_intro", false)
                    introActivity.intent.removeExtra("nav_back_intro")

                    val completedActivityChanged = composer.l(introActivity)
                    var onIntroCompleted = composer.g()
                    // This follows the resume-callback pattern: IntroActivityAction is created
                    // only when l or the q_2.a_2.a check calls for it.
                    if (completedActivityChanged || onIntroCompleted == q_2.a_2.a) {
                        onIntroCompleted = IntroActivityAction(0, introActivity)
                        composer.E(onIntroCompleted)
                    }

                    IntroScreen(onIntroReady = null, navBackToIntro = navBackToIntro, onIntroCompleted = onIntroCompleted as () -> Unit, composer, 0)
                } else {
                    composer.v()
                }
            }
            else -> {
                val playerActivity = this.activity as PlayerActivity
                // Here first must be a Playlist and second a Story, in that order, or the casts
                // throw.
                val recommendedPlaylist = first as Playlist
                val previewStory = second as Story

                val channelId = recommendedPlaylist.id


                    // An existing origin object is reused with its action overwritten in place;
                    // when getOriginParams returns null, a new one is built with the PreviewPlayer
                    // origin.
                    var originParams =
                        playerActivity.getOriginParams()
                            ?.apply {
                                this.action =
                                    Action.UNLOCK_BOTTOM_SHEET_TAPPED
                            }
                            ?: OriginAnalyticsParams(
                            action = Action.UNLOCK_BOTTOM_SHEET_TAPPED,
                            origin = Origin.PreviewPlayer
                        )

                            val intent =
                                Intent(playerActivity, MainActivity::class.java).apply {
                                    putExtra(
                                        "intentAction",
                                        Destination.OpenRecommendedPlaylistById(
                                            origin = originParams,
                                            story = previewStory,
                                            playlistId = channelId
                                        )
                                    )
                                    // With FLAG_ACTIVITY_REORDER_TO_FRONT, a MainActivity already
                                    // in the task is brought forward and receives this intent
                                    // rather than a new instance being created.
                                    flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                }

                // The player is finished before MainActivity is started, so it leaves the back
                // stack instead of sitting beneath the main screen.
                playerActivity.finish()

                playerActivity.startActivity(intent)


            }
        }
    }
}
