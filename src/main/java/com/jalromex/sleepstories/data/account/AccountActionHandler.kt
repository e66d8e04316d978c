/*
 * Runs one of five unrelated callbacks, chosen by `kind`, against `target`, casting both `target`
 * and the argument to the types that branch expects. Kind 0 hands a Retrofit response to
 * `AccountRepository`. Kind 2 opens the profiles screen from the bedtime reminder. Kind 3
 * publishes a load error. Any other kind finishes the playlist picker's activity. `kind` and
 * `target` must be built as a matching pair, because a mismatched target throws ClassCastException
 * at the branch's cast.
 */
package com.jalromex.sleepstories.data.account

import android.app.Activity
import com.jalromex.sleepstories.ui.playback.playlist.custom.PlaylistPickerFragment
import com.jalromex.sleepstories.ui.profiles.ProfilesActivity
import com.jalromex.sleepstories.ui.settings.subsettings.BedtimeReminderFragment
import ui.components.Resource
import contentfilter.ContentFilterViewModel
import n0.x1_2
import profilesui.ProfilesOrigin
import retrofit2.Response
import androidx.fragment.app.Fragment
import timber.log.Timber

/** One-argument callback chosen by [kind], run against [target]. */
class AccountActionHandler(@JvmField val kind: Int, @JvmField val target: Any?) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val selected = kind
        val receiver = target
        when (selected) {
            // The repository instance is passed explicitly to `handleResponse`, and its result is
            // returned unchanged; a null response is allowed through by the nullable cast.
            0 -> return AccountRepository.handleResponse(receiver as AccountRepository, o as Response<*>?)
            1 -> {
                val state = receiver as x1_2
                val key = o as k3.o_2
                return state.r.b(key.a)
            }
            2 -> {
                val fragment: Fragment = receiver as BedtimeReminderFragment
                // `PROFILES_MENU` tells `ProfilesActivity` which origin the screen was opened
                // from.
                ProfilesActivity.start(fragment.o(), ProfilesOrigin.PROFILES_MENU)
                return Unit
            }
            3 -> {
                val viewModel = receiver as ContentFilterViewModel
                // Because the throwable is nullable, a null error still produces an Error resource
                // whose message is the text "null".
                val e = o as Throwable?
                viewModel.loadResult.i(Resource.Error(e.toString()))
                val log = Timber.Forest
                // Timber's tag applies only to the next log call, so it must be set immediately
                // before `d`.
                log.tag("ContentFilterViewModel")
                log.d("Error loading")
                return Unit
            }
            else -> {
                // This branch catches every kind other than 0–3, so an unexpected kind still
                // requires a `PlaylistPickerFragment` target.
                val fragment: Fragment = receiver as PlaylistPickerFragment
                val activity: Activity? = fragment.k()
                // When the activity is null, the safe call skips `finish` without error.
                activity?.finish()
                return Unit
            }
        }
    }
}
