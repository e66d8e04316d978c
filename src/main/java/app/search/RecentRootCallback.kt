/*
 * Casts its captured source to the type each interface needs: MediaMetadata for a player listener,
 * or a ValuePredicate for two strings.
 */
package app.search

import androidx.media3.common.MediaMetadata
import io.reactivex.rxjava3.functions.BiPredicate

/** Combines several callbacks that share one captured value. */
class RecentRootCallback(val source: Any?) : BiPredicate<Any, Any>, q6.q_2.a_2<Any> {

    override fun invoke(listener: Any) {
        val metadata = source as MediaMetadata
        (listener as androidx.media3.common.Player.Listener).onMediaMetadataChanged(metadata)
    }

    /**
     * Both arguments must be Strings, or the cast throws.
     */
    override fun test(first: Any, second: Any): Boolean {
        val predicate = source as ValuePredicate
        return predicate.invoke(first as String, second as String)
    }
}
