/*
 * Runs one of three callbacks, chosen by kind. Kind 0 shows a toast saying the download storage
 * was cleared. Kind 1 formats one element of a collection as text. Any other kind opens the
 * create-playlist screen for a story, launched from the categories fragment.
 */
package app.settings

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.ui.content.categories.CategoriesFragment
import com.jalromex.sleepstories.ui.playback.playlist.custom.CreatePlaylistMainActivity
import com.jalromex.sleepstories.ui.settings.AppSettingsActivity
import app.ui.common.ToastFactory2

class CallbackHandler(val kind: Int, val target: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val context = target as AppSettingsActivity
                ToastFactory2.showResourceText(
                    context,
                    context.getString(R.string.download_storage_cleared),
                    -1
                )
            }
            1 -> {
                val col = target as AbstractCollection<*>
                // A collection that contains itself prints as "(this Collection)" instead of
                // recursing; a null element prints as "null".
                return if (p1 === col) "(this Collection)" else p1.toString()
            }
            else -> {
                val f = target as CategoriesFragment
                val story = p1 as Story
                // When the fragment has no host activity, nothing is launched and the story is
                // dropped.
                f.hostActivity()?.let { ctx ->
                    val intent = CreatePlaylistMainActivity.createIntent(ctx, story)
                    f.launchActivity(intent, null)
                }
            }
        }
        // Only kind 1 returns a string; the other kinds return Unit.
        return Unit
    }
}
