/*
 * Dispatches one Function1 call to one of seven branches chosen by kind, and each branch casts
 * target and p1 to the types it needs. A kind that does not match its target fails with a
 * ClassCastException at the first cast. Branch 0 returns a Boolean, branch 3 returns a Float, and
 * every other branch returns Unit.
 */
package app.ui

import android.os.Bundle
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.breathing.BreathingFragment
import com.jalromex.sleepstories.ui.search.collections.CollectionFragment
import com.zaltevio.interactives.coloring.ColoringActivity
import com.zaltevio.interactives.memory.MemoryActivity
import app.login.LoginViewModel
import app.ui.actions3.CollectionFragmentArgs

/**
 * Callback shared by several screens; [kind] selects the behaviour and [target] is the object it acts on.
 */
class MultiCallback(public val kind: Int, public val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val state = target as c1.k6_2
            val raw = p1 as Float
            // coerceIn throws IllegalArgumentException if the lower bound exceeds the upper. With
            // bounds 0 and 10, a raw value of 12 becomes 10; if state.c.m() is already 10, nothing
            // is invoked and false is returned.
            val coerced = raw.coerceIn(
                minimumValue = (state.b.a.toFloat()),
                maximumValue = state.b.b.toFloat(),
            )

            // Reports whether the value was changed.
            var changed = false
            if (coerced != state.c.m()) {
                if (coerced != state.c.m()) {
                    val onChange = state.d
                    if (onChange != null) {
                        onChange.invoke(coerced)
                    } else {
                        state.d(coerced)
                    }
                }
                changed = true
                state.a?.invoke()
            }

            changed
        }
        1 -> {
            (target as MemoryActivity).onUpdateThemeMode(p1 as Boolean)
            Unit
        }
        2 -> {
            val state = target as CollectionFragment
            p1 as Unit
            // When goBackToSearch is set, navigation goes to the search screen with a null query
            // and add_tracks false; otherwise the hosting activity is finished.
            if ((state.args.value as CollectionFragmentArgs).goBackToSearch) {
                val navController = a9.c_2.a(state)
                val args = Bundle()
                args.putString("query", null)
                args.putBoolean("add_tracks", false)
                navController.b(
                    R.id.action_collectionFragment_to_searchFragment,
                    args,
                    null,
                )
            } else {
                state.requireActivity().finish()
            }

            Unit
        }
        3 -> {
            val range = target as n0.i3_2

            // Clamps the scroll delta so the offset stays between 0 and the maximum.
            var delta = p1 as Float
            // Example: with range.a.m() at 90 and range.b.m() at 100, a delta of 25 gives a sum of
            // 115, so delta becomes 10, 100 is written through j and 10 is returned. A delta of
            // -120 gives -30, so delta becomes -90.
            val sum = range.a.m() + delta

            if (sum > range.b.m()) {
                delta = range.b.m() - range.a.m()
            } else if (0.0f > sum) {
                delta = -range.a.m()
            }

            range.a.j(range.a.m() + delta)
            delta
        }
        4 -> {
            (target as LoginViewModel).onLoginFailed(p1 as Throwable)
            Unit
        }
        5 -> {
            val fragment = target as BreathingFragment
            p1 as Unit
            fragment.setQuery("")
            Unit
        }
        else -> {
            // Any kind outside 0 to 5, including negatives, ends here; unlike branches 2 and 5, p1
            // may be null.
            val activity = target as ColoringActivity
            p1 as Unit?

            val timer = activity.countdownTimer
            timer.cancel()
            timer.start()

            Unit
        }
    }
}
