/*
 * Zero-argument supplier. Kind 0 passes a SingleEmitter to handleDynamicLoaded. Kind 1 builds a
 * d.a0_2 from the activity. Kind 2 runs a stored Function0. Any other kind returns a list element
 * as an Int.
 */
package com.jalromex.sleepstories.data.content

import androidx.activity.ComponentActivity
import io.reactivex.rxjava3.core.SingleEmitter

// Supplier whose body is selected by [kind]
class ContentSupplier(
    val kind: Int,
    val target: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return ContentDynamicRepository.handleDynamicLoaded(target as SingleEmitter)
            1 -> {
                val activity = target as ComponentActivity
                return d.a0_2(activity.A, androidx.window.embedding.u0_2(1, activity))
            }
            2 -> {
                (target as Function0<*>).invoke()
                return Unit
            }
            else -> {
                // Index 2 is the third element. A shorter list throws IndexOutOfBoundsException,
                // and a non-Int element fails the cast.
                val value = (target as List<*>)[2]
                return value as Int
            }
        }
    }
}
