/*
 * One-argument function whose kind selects an action. Kind 0 reports a Throwable to a
 * SingleEmitter. Kind 1 installs drag handling on a playlist fragment's list. Kind 2 opens
 * BreathingActivity for a selected story. Any other kind signals completion to MelvoRiaActivity.
 * Each branch casts target and o to the type it needs, so a kind paired with the wrong target
 * fails with a cast exception.
 */
package com.jalromex.sleepstories.data.content

import android.content.Intent
import android.graphics.BitmapFactory

import androidx.recyclerview.widget.ItemTouchHelper

import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.library.playlist.PlaylistDetailsFragment
import com.jalromex.sleepstories.ui.playback.player.BreathingActivity
import com.zaltevio.interactives.melvoria.MelvoRiaActivity

import app.databinding.PlaylistDetailsBindingBase

import app.navigation3.MainActivityRouter

import playlist.PlaylistItemTouchCallback
import io.reactivex.rxjava3.core.SingleEmitter

// One-argument function whose body is selected by [kind]
class ContentResultHandler(
    val kind: Int,
    val target: Any?
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> return ContentDynamicRepository.handleDynamicError(target as SingleEmitter, o as Throwable)
            1 -> {
                val fragment = target as PlaylistDetailsFragment
                val applicationContext = fragment.requireContext().applicationContext
                // Decodes a fixed drawable resource for the touch callback; the !! throws if
                // decoding returns null.
                val bitmap = BitmapFactory.decodeResource(applicationContext.resources, 2131230901)
                val callback = PlaylistItemTouchCallback(fragment.playlistAdapter, bitmap!!)
                // Detach the previous helper before attaching a new one
                fragment.itemTouchHelper?.attachToRecyclerView(null)
                // The new helper is stored on the fragment so the next call can detach it before
                // replacing it.
                val itemTouchHelper = ItemTouchHelper(callback)
                fragment.itemTouchHelper = itemTouchHelper
                itemTouchHelper.attachToRecyclerView(
                    (fragment.requireBinding() as PlaylistDetailsBindingBase).recyclerView
                )
                return Unit
            }
            2 -> {
                val router = target as MainActivityRouter
                val holder = o as SelectedContentOriginHolder
                val groupName = holder.groupName
                val story = holder.story
                // Nothing is launched when the holder has no story; the group name and origin
                // params alone are not enough.
                if (story != null) {
                    val originAnalyticsParams = holder.originAnalyticsParams
                    val intent = Intent(router.activity, BreathingActivity::class.java)
                    // FLAG_ACTIVITY_CLEAR_TOP reuses an existing BreathingActivity in the task and
                    // finishes the activities above it, instead of stacking another copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("extra_story", story)
                    intent.putExtra("extra_screen_origin", originAnalyticsParams)
                    intent.putExtra("extra_group_name", groupName)
                    router.activityLauncher.launch(intent, null)
                }
                return Unit
            }
            else -> {
                (target as MelvoRiaActivity).onCompletionEvent()
                return Unit
            }
        }
    }
}
