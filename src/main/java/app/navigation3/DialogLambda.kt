/*
 * Two unrelated callbacks share one Function1, chosen by kind. Kind 0 shows a GracePeriodDialog on
 * a MainActivity, and any other kind shows a locked-palette toast on a ColoringV2Activity. Both
 * branches ignore p1 and return Unit.
 */
package app.navigation3

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.shared.ui.GracePeriodDialog
import com.jalromex.sleepstories.ui.main.MainActivity
import com.zaltevio.interactives.coloring.ColoringV2Activity
import app.ui.common.ToastFactory2

class DialogLambda(
    @JvmField val target: ComponentActivity,
    @JvmField val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any =
        when (kind) {
            0 -> {
                // This cast throws ClassCastException if kind 0 is paired with a target that is
                // not a MainActivity.
                val _this = target as MainActivity

                val args = Bundle().apply {
                    putBoolean("declined_key", true)
                }

                val dialog = GracePeriodDialog()
                // The dialog reads the declined_key flag from these arguments, so they are set
                // before show.
                dialog.arguments = args
                dialog.show(_this.supportFragmentManager, "")
                Unit
            }

            else -> {
                val context = target as ColoringV2Activity
                ToastFactory2.showText(
                    context,
                    context.getString(R.string.locked_palette_bar_item),
                    0,
                    null,
                    12,
                )
                Unit
            }
        }
}
