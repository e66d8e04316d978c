/*
 * Carries out one screen action picked by kind. Kind 0 passes a search query to the view model.
 * Kind 1 stops playback and opens the player from a series screen. Kind 2 starts the unlock flow
 * from the player. Any other kind does nothing, and every branch returns Unit.
 */
package app.search.ui

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.BaseBundle
import android.os.Bundle
import app.search.ScreenState
import app.search.SearchViewModel
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.media.service.MediaPlaybackService
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.playback.playernew.PlayerActivity
import com.jalromex.sleepstories.ui.series.SeriesActivity
import unlock.UnlockIntents

/**
 * Dispatches on kind. Target and input must have the types each branch casts them to, or the call
 * throws ClassCastException. Navigation-compose's controller-restoring lambda that the shrinker
 * merged in is taken out.
 */
class ActionHandler(
    val kind: Int,
    val target: Any,
) : (Any?) -> Any? {

    override operator fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = target as SearchViewModel
                val query = input as String
                val signal = viewModel.titleSignal
                // A non-empty title in the signal is cleared before the query is handled, whether
                // or not the query is empty.
                val current = signal.value
                // An unset value reads as null: no title.
                val sequence = current as CharSequence?
                if (sequence != null && sequence.length != 0) {
                    signal.value = null
                }
                // An empty query resets the screen to the empty state and leaves pendingQuery as
                // it was. Otherwise the query is stored first and then emitted, so "rain" sets
                // pendingQuery to "rain" before onStoryPlayClicked receives it.
                if (query.length == 0) {
                    viewModel.setState(ScreenState.EmptyState.instance)
                } else {
                    viewModel.pendingQuery = query
                    viewModel.onStoryPlayClicked.onNext(query)
                }
                return Unit
            }
            1 -> {
                val activity = target as SeriesActivity
                val holder = input as SelectedContentOriginHolder
                // The stop request is sent in every case. When the holder has no story, it is the
                // only thing this branch does and the activity stays open.
                val intent = Intent(activity, MediaPlaybackService::class.java)
                intent.action = "stop_playback"
                activity.startService(intent)
                val story = holder.story
                if (story != null) {
                    val originAnalyticsParams = holder.originAnalyticsParams
                    val playerIntent = Intent(activity, PlayerActivity::class.java)
                    playerIntent.addFlags(67108864)
                    playerIntent.putExtra("extra_story", story)
                    playerIntent.putExtra("extra_screen_origin", originAnalyticsParams)
                    // The group name extra is set to null on purpose. Kind 2 reads this key back
                    // from the player's intent, so a player opened here reports no group name.
                    playerIntent.putExtra("extra_group_name", null as String?)
                    val options = ActivityOptions.makeCustomAnimation(
                        activity,
                        com.jalromex.sleepstories.R.anim.slide_up,
                        com.jalromex.sleepstories.R.anim.slide_down
                    )
                    // The series activity finishes right after starting the player, so it is not
                    // left beneath it.
                    activity.startActivity(playerIntent, options.toBundle())
                    activity.finish()
                }
                return Unit
            }
            2 -> {
                val activity = target as PlayerActivity
                val pair = input as Pair<*, *>
                // The pair holds the story first and a Boolean second. True records the tap as the
                // unlock bottom sheet and false as the preview call to action.
                val first = pair.first as Story
                val id = first.id
                val contentType = first.contentType
                val name = first.name
                val extras: BaseBundle? = activity.intent.extras
                // Missing extras or a missing key give a null group name, which is passed on
                // unchanged.
                val groupName = extras?.getString("extra_group_name")
                val action: Action = if (pair.second as Boolean) Action.UNLOCK_BOTTOM_SHEET_TAPPED
                else Action.PREVIEW_CTA_TAPPED
                // getOriginParams is called twice, once for each origin. Either origin is null
                // when its call returns null.
                val params = activity.getOriginParams()
                val origin: Origin? = params?.origin
                val subMenuParams = activity.getOriginParams()
                val originSubMenu: Origin? = subMenuParams?.originSubMenu
                activity.startActivity(
                    UnlockIntents.createUnlockIntent(activity, origin, originSubMenu, id, name, contentType, groupName, action)
                )
                return Unit
            }
            else -> {
                return Unit
            }
        }
    }
}
