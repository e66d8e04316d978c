/*
 * Packs several unrelated callbacks into one Function1, choosing the body by kind and casting
 * target and p1 to what that body needs. Kind 0 forwards a successful Result2 value to a
 * CollectionViewModel event. Kind 2 starts playlist playback in MediaPlaybackService, kind 3 shows
 * a network error, and kind 4 calls returnToLanding on ColoringV2Activity. Every other kind logs
 * search content errors. No state is kept beyond the two constructor values.
 */
package app.ui.actions3

import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.i

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.PlaybackType
import com.jalromex.sleepstories.media.service.MediaPlaybackService
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.main.MainActivity
import com.jalromex.sleepstories.ui.settings.subsettings.PrivacySettingsFragment
import com.zaltevio.interactives.coloring.ColoringV2Activity

import app.settings.Result2

import app.playlist.rename.SearchViewModel

import app.ui.common.showText

import androidx.compose.ui.layout.Placeable


import timber.log.Timber

import ui.components.Resource

/**
 * kind fixes both the target type and what p1 must be. A mismatch throws ClassCastException.
 * Compose's placement lambda that the shrinker merged in (kind 1) is taken out.
 */
class ActionHandler(val kind: Int, val target: Any) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {

        when(kind) {
            0 -> {  val frag = target as CollectionViewModel
                val result = p1 as Result2<*>
                // A failed result is dropped. The success value reaches favoritedEvent through the
                // cast to MutableLiveData<Any?>.
                if (result.isSuccess) (frag.favoritedEvent as MutableLiveData<Any?>).i(result.value) }
            2->{

                val frag = target as MainActivity

                // p1 pairs the origin holder, which supplies the playlist, repeat mode, analytics
                // params and group name, with the index to start from.
                val data = p1 as Pair<SelectedContentOriginHolder, Int>

                frag.startService(Intent(
                    frag.applicationContext,
                    MediaPlaybackService::class.java
                ).apply {
                    action = "start_playlist_audio_playback"
                    putExtra(
                        "extra_playback_type",
                        PlaybackType.PLAYLIST
                    )
                    putExtra(
                        "data_playlist_index",
                        data.second
                    )
                    putExtra(
                        "data_playlist",
                        data.first.playlist
                    )
                    putExtra(
                        "extra_repeat_mode",
                        data.first.repeatMode
                    )
                    putExtra(
                        "extra_origin_analytics",
                        data.first.originAnalyticsParams
                    )
                    putExtra(
                        "extra_group_name",
                        data.first.groupName
                    )
                })
            }
            // Kinds 3 and 4 ignore p1.
            3-> {  val frag = target as PrivacySettingsFragment; frag.requireContext().showText(
                frag.getString(R.string.network_error)
            ) }
            4 -> {  val frag = target as ColoringV2Activity; frag.returnToLanding() }
            else -> { val frag = target as SearchViewModel; val response = p1 as Resource<*>; if (response is Resource.ContentError<*>) {
                // Timber applies a tag only to the next log call, so tag has to come directly
                // before d.
                Timber.tag(frag.tag)
                Timber.d(response.error)
            } }
        }

    }
}
