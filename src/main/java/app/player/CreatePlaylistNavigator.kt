/*
 * Opens CreatePlaylistMainActivity from the player screen with the chosen story attached under the
 * story_data_ref extra. Because it is a Function1, an instance can be passed wherever a (Story) ->
 * Unit callback is expected.
 */
package app.player

import android.content.Intent
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.ui.playback.playernew.PlayerActivity
import com.jalromex.sleepstories.ui.playback.playlist.custom.CreatePlaylistMainActivity

internal class CreatePlaylistNavigator(
    private val activity: PlayerActivity,
) : Function1<Story, Unit> {

    override fun invoke(story: Story) {
        val intent = Intent(activity, CreatePlaylistMainActivity::class.java)
        intent.putExtra("story_data_ref", story)
        activity.startActivity(intent)
    }
}
