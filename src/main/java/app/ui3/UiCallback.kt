/*
 * Implements one function object whose behaviour depends on an integer code fixed at construction.
 * Each branch casts the untyped target to the fragment type it expects. Only the last branch reads
 * the invoked value, treating it as a resource result and showing a message for success or error.
 */
package app.ui3

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.playback.playlist.custom.PlaylistPickerFragment
import com.jalromex.sleepstories.ui.profiles.ProfilesActivity
import com.jalromex.sleepstories.ui.settings.subsettings.BedtimeReminderFragment
import app.navroutes.ProfilesDestination
import app.playlist.rename.SuccessMessage
import app.ui.common.showMessage
import ui.components.Resource

/**
 * Shared callback; [kind] selects the behaviour:
 * 0 flags an I/O error on a [LoadStoriesFragment],
 * 1 opens profile selection from a [BedtimeReminderFragment],
 * otherwise reports the result of adding a song from a [PlaylistPickerFragment].
 */
class UiCallback(val kind: Int, val target: Any?) : (Any?) -> Unit {
    /**
     * A target that does not match the kind makes the cast throw a ClassCastException; for kinds 0
     * and 1 the argument is ignored.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                (target as LoadStoriesFragment).ioErrorOccurred = true
            }
            1 -> {
                val fragment = target as BedtimeReminderFragment
                // requireContext throws if the fragment is no longer attached.
                ProfilesActivity.start(fragment.requireContext(), ProfilesDestination.SELECT_PROFILE)
            }
            else -> {
                val fragment = target as PlaylistPickerFragment
                val resource = value as Resource<*>
                if (resource is Resource.Success<*>) {
                    // Null success data shows nothing.
                    val added = resource.data as SuccessMessage?
                    if (added != null) {
                        val template = fragment.getString(R.string.song_added_to_playlist)
                        // The template receives the song name first, then the playlist name.
                        val message = String.format(template, added.songName, added.playlistName)
                        showMessage(fragment.requireActivity(), message, -1)
                    }
                } else if (resource is Resource.Error<*>) {
                    val message = resource.throwable?.message
                    // Unlike the success path, a detached fragment here silently drops the message
                    // instead of throwing; the message itself may be null.
                    val activity = fragment.activity
                    if (activity != null) {
                        showMessage(activity, message, -1)
                    }
                }
            }
        }
    }
}
