/*
 * Non-cancelable confirmation before removing a playlist. "Not now" and OK each use their own
 * click listener, and both listeners get this fragment, so either choice is handled outside this
 * class. removePlaylistListener is set by the caller and never read here.
 */
package com.jalromex.sleepstories.shared.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.jalromex.sleepstories.R
import app.ui2.RemovePlaylistClickListener
import app.ui2.RemovePlaylistClickListener2
import app.playlist.ui.PlaylistOpenRequest

class RemovePlaylistDialog : DialogFragment() {

    var removePlaylistListener: PlaylistOpenRequest? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val builder = AlertDialog.Builder(context)
        // getString needs an attached fragment, which onCreateDialog always has.
        builder.setTitle(getString(R.string.title_remove_playlist))
            .setMessage(getString(R.string.description_remove_playlist))
            .setNegativeButton(R.string.not_now_button, RemovePlaylistClickListener(this))
            .setPositiveButton(R.string.dialog_ok, RemovePlaylistClickListener2(this))

        return builder.create()
    }
}
