/*
 * Implements one Function1 whose behaviour depends on the integer kind fixed at construction. The
 * payload is cast to the type that kind expects. Only kind 0 reads the call argument p1. Kind 0
 * copies the cached profile into a view model, kind 1 shows a grace-period dialog, kind 2 triggers
 * back navigation, and kind 3 advances breathing playback timing and emits its events. Any other
 * kind plays a success sound. A kind paired with the wrong payload type fails with
 * ClassCastException at the cast.
 */
package library.nav

import android.os.Bundle
import android.os.SystemClock

import com.jalromex.sleepstories.data.profiles.ProfilesCache
import com.jalromex.sleepstories.shared.ui.GracePeriodDialog
import com.jalromex.sleepstories.ui.main.MainActivity
import com.jalromex.sleepstories.ui.settings.subsettings.PrivacySettingsFragment
import com.zaltevio.interactives.coloring.ColoringV2Activity

import timber.log.Timber

import ui.breathing.BreathingViewModel

class LibraryCallback(private val kind: Int, private val payload: Any?) : Function1<Any?, Unit>{
  override fun invoke(p1: Any?): Unit {
    when (kind) {
      0 -> {
        val viewModel = payload as LibraryViewModel
        val profileCache = p1 as ProfilesCache

        // If the cache holds no profile, selectedProfile is left untouched.
        profileCache.getProfile()?.let { profile ->
          viewModel.selectedProfile.i(profile)
        }
      }
      1 -> {
        val activity = payload as MainActivity

        // The dialog receives "declined_key" set to false as its arguments and is shown under an
        // empty tag.
        Bundle().also {
          it.putBoolean(
            "declined_key",
            false
          )
        }.also {
          GracePeriodDialog().apply {
            arguments = it
          }.show(activity.supportFragmentManager, "")
        }
      }
      2 -> {
        val fragment = payload as PrivacySettingsFragment
        // The safe calls mean nothing happens when the fragment is no longer attached to an
        // activity.
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
      }
      3 -> {
        val viewModel = payload as BreathingViewModel

        // Playback time is the current elapsed realtime minus elapsedMillis. For example, 10,000
        // minus 4,500 gives 5,500 ms, which is stored in playbackStartMillis.
        val elapsedPlaybackMillis = SystemClock.elapsedRealtime() - viewModel.elapsedMillis
        viewModel.playbackStartMillis = elapsedPlaybackMillis

        // Integer division truncates to whole seconds, so 5,500 and 5,999 both give 5, and the
        // block below runs only when that second changes.
        elapsedPlaybackMillis?.div(1000)?.let { currentPosition ->
          // Skip too frequent messages
          if (currentPosition != viewModel.lastPosition) {
            viewModel.lastPosition = currentPosition

            viewModel.elapsedEvent.i(elapsedPlaybackMillis)
            Timber.tag("BreathingViewModel").d("Elapsed main state: %s", currentPosition)

            // Because of the lastPosition guard, stopEvent fires once, on the first tick whose
            // whole-second position is 71.
            if(currentPosition.toInt() == 71){
              viewModel.stopEvent.i(Unit)
            }

            // The inhale and exhale checks are independent, so a second present in both marker
            // lists fires both events.
            if (BreathingViewModel.inhaleMarkers.contains(currentPosition.toInt())) {
              viewModel.hideOverlayEvent.i(Unit)
            }

            if (BreathingViewModel.exhaleMarkers.contains(currentPosition.toInt())) {
              viewModel.breathingEvent.i(Unit)
            }
          }
        }

      }
      else -> {
        // Every kind other than 0 through 3 lands here.
        val activity = payload as ColoringV2Activity
        activity.playSuccessSound()
      }
    }
    return Unit
  }

}
