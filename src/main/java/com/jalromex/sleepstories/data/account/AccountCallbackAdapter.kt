/*
 * Implements several single-method callback interfaces on one object, so the same adapter can be
 * handed to RxJava, to a `SingleCreate` source or to a player listener callback. Each method casts
 * `target` to the one type it needs and delegates to it. Only `accept` consults `kind`. Calling a
 * method whose expected target type differs from the stored one throws ClassCastException.
 */
package com.jalromex.sleepstories.data.account

import app.ui.g4_2
import com.jalromex.sleepstories.data.profiles.ProfilesCachingRepository
import io.reactivex.rxjava3.functions.Consumer
import androidx.media3.cast.CastPlayer
import androidx.media3.common.BasePlayer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.operators.single.SingleCreate

/** Adapts [target] to the callback interfaces it is handed to; [kind] only affects [accept]. */
class AccountCallbackAdapter(@JvmField val kind: Int, @JvmField val target: Any?) :
    Function<Any?>, on.y_2<Any?>, Consumer<Any?, Any?>, Predicate<Any>, q6.q_2.a_2<Any?> {

    override fun accept(o: Any?) {
        // Kind 2 forwards to a `g4_2` target. Every other kind forwards to an
        // `AccountActionHandler`, whose own kind then picks the branch.
        when (kind) {
            2 -> {
                (target as g4_2).invoke(o)
                return
            }
            else -> {
                (target as AccountActionHandler).invoke(o)
                return
            }
        }
    }

    override fun apply(o: Any?): Any? {
        // The mapping itself is done by `AccountRepository.applyTransform`, with the wrapped
        // handler passed as its receiver.
        return AccountRepository.applyTransform(target as AccountActionHandler, o)
    }

    override fun f(emitter: SingleCreate.a_3<Any?>) {
        // All emission into the emitter is done by `ProfilesCachingRepository.emitProfiles`, which
        // receives the repository as its receiver.
        ProfilesCachingRepository.emitProfiles(target as ProfilesCachingRepository, emitter)
    }

    override fun invoke(o: Any) {
        // The reason 1 passed below is Media3's `Player.MEDIA_ITEM_TRANSITION_REASON_AUTO`.
        val player: BasePlayer = target as CastPlayer
        (o as androidx.media3.common.Player.Listener).onMediaItemTransition(player.H0(), 1)
    }

    override fun test(o: Any): Boolean {
        val predicate = target as g4_2
        // The delegate's result must be a non-null Boolean; any other value throws at the cast.
        return predicate.invoke(o) as Boolean
    }
}
