/*
 * One callback type serves three handlers. The id picks the branch, and each branch casts target
 * and the argument to the types it expects, so a mismatched id and target fails with a
 * ClassCastException. Id 0 shows an unavailable-series toast on a search screen, id 1 updates a
 * main screen's mini player, and every other id shows the parental gate failure toast. Every
 * branch returns Unit.
 */
package app.search

import app.databinding.MiniPlayerBinding2
import app.navigation3.ToggleFlags
import app.ui.common.ToastFactory2
import app.ui.common.ToastType
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.profiles.Profile
import com.jalromex.sleepstories.ui.main.MainActivity
import com.jalromex.sleepstories.ui.parentalgate.ParentalGateActivity
import com.jalromex.sleepstories.ui.search.SearchFragment
import kotlin.Pair
import v2.c4_2

class ActivityCallback(val id: Int, val target: Any): Function1<Any?, Any> {
    public override fun invoke(p1: Any?): Any = when (id) {
        0 -> {
            target as SearchFragment

            p1 as String
            ToastFactory2.showText(target.context, target.getString(R.string.series_coming_soon, p1), type = ToastType.UNAVAILABLE)
            Unit
        }

        1 -> {
            target as MainActivity

            p1 as Pair<ToggleFlags, Profile?>
            val flags = p1.first
            val profile = p1.second
            target.binding.setMiniPlayerState(flags)
            // Without a profile, only the mini player state changes and the existing compose
            // content is left in place.
            if (profile != null) {
                (target.binding as MiniPlayerBinding2).contentView.apply {
                    setViewCompositionStrategy(c4_2.b_2.a)

                    setContent {
                        target.ComposeBody2(profile) }
                }
            }
            Unit
        }

        else -> {
            target as ParentalGateActivity

            p1 as Unit
            ToastFactory2.showText(target, target.getString(R.string.parental_gate_failed_error), -1)
            Unit
        }
    }
}
