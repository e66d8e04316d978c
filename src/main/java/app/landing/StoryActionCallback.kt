/*
 * Holds three callbacks chosen by kind. Kind 0 handles a story tap on InteractiveLandingViewModel,
 * and kind 1 shows a cache-cleared toast on AboutActivity. Any other kind is a predicate that
 * matches a SubInterestButton against the subInterestId stored in target. Only the predicate
 * returns a Boolean; the other two branches return Unit.
 */
package app.landing

import android.content.Context
import app.ui.common.ToastFactory2
import app.interactive.InteractiveLandingViewModel
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.model.SubInterestButton
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.ui.about.AboutActivity
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder

class StoryActionCallback(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = target as InteractiveLandingViewModel
                val story = p1 as Story
                // A locked story is neither selected nor navigated to; only isFirstLoad is set.
                if (story.isLocked) {
                    viewModel.isFirstLoad.value = true
                } else {
                    val selectedContentOriginHolder = SelectedContentOriginHolder(
                        OriginAnalyticsParams(Action.SONG_TAPPED, origin = Origin.PlayDisabled),
                        story,
                    )
                    val playbackSelection = viewModel.resourceProvider
                    // Selection happens before navigationTarget is set, and it reads the holder's
                    // own fields, so both steps carry the same story and analytics params.
                    playbackSelection.selectStory(
                        selectedContentOriginHolder.story,
                        selectedContentOriginHolder.storyScreenType,
                        selectedContentOriginHolder.originAnalyticsParams,
                        selectedContentOriginHolder.groupName,
                    )
                    viewModel.navigationTarget.value = selectedContentOriginHolder
                }
                return Unit
            }
            1 -> {
                val context: Context = target as AboutActivity
                // p1 is ignored, and only the toast is shown.
                ToastFactory2.showText(context, context.getString(R.string.cache_cleared), -1)
                return Unit
            }
            else -> {
                val subInterestId = target as String
                val button = p1 as SubInterestButton
                // Kotlin == compares with equals and treats two nulls as equal.
                return button.subInterestId == subInterestId
            }
        }
    }
}
