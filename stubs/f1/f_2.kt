// Adapter: f1.f_2 stands for two R8 outlines in the app: the changed-value branch of
// androidx.compose.runtime.Updater.set (remember the value, then apply the setter to the node),
// and a step of a generated hashCode.
package f1

import androidx.compose.runtime.Composer

object f_2 {
    /** Updater.set's changed branch: updateRememberedValue(remembered), then apply(value, block). */
    @JvmStatic
    fun <T, V> b(remembered: V, composer: Composer, value: V, block: (T, V) -> Unit) {
        composer.updateRememberedValue(remembered)
        composer.apply(value, block)
    }

    /** (acc + value.hashCode()) * multiplier */
    @JvmStatic
    fun a(acc: Int, multiplier: Int, value: Boolean): Int = (acc + value.hashCode()) * multiplier
}
