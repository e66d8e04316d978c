// Adapter: f1.Updater stands for androidx.compose.runtime.Updater.
package f1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object Updater {
    /** Updater.set(value, block) */
    @JvmStatic
    fun <T, V> c(composer: Composer, block: (T, V) -> Unit, value: V) = Updater<T>(composer).set(value, block)
}
