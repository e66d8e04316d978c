/*
 * One of three callbacks runs, chosen by kind, with target cast to the type that branch needs.
 * Kind 0 casts the MainActivity binding and p1 and throws if either does not match. Kind 1 fades a
 * BreathingFragment's play-pause control to full opacity and its overlay to 0.2. Any other kind
 * tells a ColoringV2Activity's view model to exit, then finishes the activity.
 */
package app.navigation3

import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import com.jalromex.sleepstories.ui.breathing.BreathingFragment
import com.jalromex.sleepstories.ui.main.MainActivity
import com.zaltevio.interactives.coloring.ColoringV2Activity
import databinding.ActivityMainBinding
import app.databinding.PlayerBindingBase as FragmentBreathingBinding
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min

class DrawLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any =
        when (kind) {
            0 -> {
                val _this = target as MainActivity
                _this.binding as ActivityMainBinding
                (p1 as Boolean?)!!
                Unit
            }

            1 -> {
                with(target as BreathingFragment) {
                    val playPauseComponent = (binding as FragmentBreathingBinding).playPause
                    BaseFragment.animateAlpha(playPauseComponent, 1f)
                    val overlay = (binding as FragmentBreathingBinding).overlay
                    BaseFragment.animateAlpha(overlay, 0.2f)
                }
                Unit
            }

            else -> {
                val activity = target as ColoringV2Activity
                activity.viewModel.onExit()
                activity.finish()
                Unit
            }
        }
}
