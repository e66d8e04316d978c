/*
 * Runs one of two callbacks, chosen by `kind`, against `target`. Kind 2 starts the playback
 * service from `PlayerActivity` for a selected content origin. Every other kind stores a loaded
 * custom playlist list on `CustomPlaylistDetailViewModel` and announces it as a success event.
 * Both branches return `Unit`, and the argument's type must match the branch.
 */
package com.jalromex.sleepstories.data.account

import android.content.Context
import com.jalromex.sleepstories.data.filters.CustomPlaylistCache
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.playback.playernew.PlayerActivity
import ui.components.Resource
import app.playback2.PlaybackIntents
import app.playlist.rename.CustomPlaylistDetailViewModel

/**
 * One-argument callback chosen by [kind], run against [target]. (Merged branches 0 and 1 taken
 * out: they called AccountRepository.handleUpdateResponse and a ProfileDetailsViewModel, which no
 * longer exist in the code.)
 */
class AccountEventHandler(@JvmField val kind: Int, @JvmField val target: Any?) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val selected = kind
        val receiver = target
        when (selected) {
            2 -> {
                // The activity itself serves as the Context for both building and starting the
                // service intent.
                val context: Context = receiver as PlayerActivity
                val holder = o as SelectedContentOriginHolder
                context.startService(PlaybackIntents.createPlaybackIntent(context, holder))
                return Unit
            }
            else -> {
                // Every kind other than 2 lands here, including 0 and 1.
                val viewModel = receiver as CustomPlaylistDetailViewModel
                val list = (o as CustomPlaylistCache).customPlaylistsPlaylistsFull
                // The field is assigned before the event fires, so observers reacting to the event
                // already see the new list in `playlists`.
                viewModel.playlists = list
                val success = Resource.Success(list, null, null)
                (viewModel.playlistEvent as ui.components.LiveEvent<Any?>).setValue(success)
                return Unit
            }
        }
    }
}
