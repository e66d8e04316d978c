// Adapter: b5.k1_2 stands for androidx.core.view.WindowCompat; `a` is setDecorFitsSystemWindows.
package b5

import android.view.Window
import androidx.core.view.WindowCompat

object k1_2 {
    @JvmStatic
    fun a(window: Window, decorFitsSystemWindows: Boolean) =
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
}
