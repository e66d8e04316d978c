/*
 * One of two callbacks runs, chosen by kind. Kind 0 shows a parental-gate failure toast on a
 * MainActivity and ignores p1. Any other kind opens p1, which must be a Uri, with an ACTION_VIEW
 * intent started from a ParentalGateActivity.
 */
package app.navigation3

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.main.MainActivity
import com.jalromex.sleepstories.ui.parentalgate.ParentalGateActivity
import app.ui.common.ToastFactory2

class ParentalGateLambda(
    @JvmField val target: ComponentActivity,
    @JvmField val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any =
        when (kind) {
            0 -> {
                val context = target as MainActivity
                ToastFactory2.showText(
                    context,
                    context.getString(R.string.parental_gate_failed_error),
                    0,
                    null,
                    12,
                )
                Unit
            }

            else -> {
                with(target as ParentalGateActivity) {
                    // startActivity throws ActivityNotFoundException when no installed app can
                    // handle the Uri.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            p1 as Uri,
                        ),
                    )
                }
                Unit
            }
        }
}
