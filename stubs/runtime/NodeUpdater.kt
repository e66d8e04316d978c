// Adapter: runtime.NodeUpdater stands for androidx.compose.runtime.Updater (the node setters that
// ComposeNode applies), called with the caller's Composer.
package runtime

import androidx.compose.runtime.Composer

object NodeUpdater {
    /** Updater.set(value, block) */
    @JvmStatic
    fun <T, V> set(composer: Composer, block: (T, V) -> Unit, value: V) =
        androidx.compose.runtime.Updater<T>(composer).set(value, block)

    /** Updater.set(compositeKeyHash, block): the composite key hash setter. */
    @JvmStatic
    fun <T> setKeyHash(composer: Composer, hash: Int, block: (T, Int) -> Unit) =
        androidx.compose.runtime.Updater<T>(composer).set(hash, block)

    /** Updater.init(block) */
    @JvmStatic
    fun <T> update(composer: Composer, block: (T) -> Unit) = androidx.compose.runtime.Updater<T>(composer).init(block)
}
