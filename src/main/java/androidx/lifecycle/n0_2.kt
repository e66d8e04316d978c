package androidx.lifecycle

import android.app.Activity
import com.jalromex.sleepstories.ui.series.SeriesActivity

/**
 * The series screen's "view series catalog" callback (kind 1, the only kind used): the
 * SeriesActivity in target closes with RESULT_OK, so the screen that opened it takes over again.
 */
class n0_2(val kind: Int, val target: Any?) : () -> Unit {
    override fun invoke() {
        val activity = target as SeriesActivity
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
