/*
 * One-argument function. Kinds 0 and 1 hand a Throwable to ContentCombinedRepository or
 * UserSubscriptionValidation, with target as the receiver. Any other kind opens
 * CreatePlaylistMainActivity from a LibraryTabFragment.
 */
package com.jalromex.sleepstories.data.content

import android.content.Intent

import com.jalromex.sleepstories.networking.restapi.billing.UserSubscriptionValidation
import com.jalromex.sleepstories.ui.library.LibraryTabFragment
import com.jalromex.sleepstories.ui.playback.playlist.custom.CreatePlaylistMainActivity

// One-argument function whose body is selected by [kind]
class ContentThrowableHandler(
    val kind: Int,
    val target: Any?
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> return ContentCombinedRepository.handleError(
                target as ContentCombinedRepository,
                o as Throwable
            )
            1 -> return UserSubscriptionValidation.onValidationError(
                target as UserSubscriptionValidation,
                o as Throwable
            )
            else -> {
                val fragment = target as LibraryTabFragment
                // The argument o is ignored. requireContext throws if the fragment is not attached
                // to a context.
                val context = fragment.requireContext()
                context.startActivity(Intent(context, CreatePlaylistMainActivity::class.java))
                return Unit
            }
        }
    }
}
