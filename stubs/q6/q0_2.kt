// Adapter: q6.q0_2 stands for androidx.media3.common.util.Util (media3): `s()` is
// getCurrentOrMainLooper, `a_5` is SDK_INT.
package q6

import android.os.Looper
import androidx.media3.common.util.Util

object q0_2 {
    @JvmField
    val a_5: Int = Util.SDK_INT

    @JvmStatic
    fun s(): Looper = Util.getCurrentOrMainLooper()
}
