/*
 * Callback that dispatches on kind, casting target and p1 per branch: kind 0 publishes loaded
 * profiles and marks loading DONE, kind 1 starts the activity built by IntentFactory from an
 * origin holder, and any other kind forwards a Boolean to a stored callback. A mismatched kind,
 * target and argument throws ClassCastException.
 */
package app.navroutes

import app.intent.IntentFactory
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.series.SeriesActivity
import app.ui2.LoadState
import com.jalromex.sleepstories.data.model.profiles.BaseProfile

class MultiActionCallback(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val vm = target as ProfilesViewModel
                val profiles = p1 as List<BaseProfile>

                // Status is set to DONE before the list is published, so an observer reacting to
                // profiles already sees loading finished.
                vm.loadingStatus.value = LoadState.DONE
                vm.profiles.value = profiles
            }

            1 -> {
                val activity = target as SeriesActivity
                val originHolder = p1 as SelectedContentOriginHolder
                activity.startActivity(
                    IntentFactory.createIntent(activity, originHolder)
                )
            }

            else -> {
                val callback = target as (Boolean) -> Unit
                val bl = p1 as Boolean
                callback(bl)
            }
        }

    }
}
