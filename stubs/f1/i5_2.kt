// Adapter: f1.i5_2 stands for androidx.compose.runtime.Updater (the node setters that ComposeNode
// applies).
package f1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object i5_2 {
    /** Updater.set(value, block) */
    @JvmStatic
    fun <T, V> c(composer: Composer, block: (T, V) -> Unit, value: V) = Updater<T>(composer).set(value, block)

    /** Updater.set(compositeKeyHash, block): the composite key hash setter. */
    @JvmStatic
    fun <T> a(composer: Composer, hash: Int, block: (T, Int) -> Unit) = Updater<T>(composer).set(hash, block)

    /** Runs block on the node when it is first inserted (Updater.init). */
    @JvmStatic
    fun <T> b(composer: Composer, block: (T) -> Unit) = Updater<T>(composer).init(block)
}
