/*
 * Variant 0 maps a Throwable to the bedtime-reminder error through AccountRepository; any other
 * variant packs two Ints from a saved list into an IntPairValue.
 */
package com.jalromex.sleepstories.data.account

import codec.IntPairValue
import codec.PackedInts

class ThrowableIntPairFunction(val variant: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> return AccountRepository.toBedtimeReminderError(value as Throwable)
            else -> {
                val list = value as List<Any>
                // Both entries must be non-null Ints, or the cast or !! throws.
                val first = (list[0] as Int?)!!
                val second = (list[1] as Int?)!!
                return IntPairValue(PackedInts.pack(first, second))
            }
        }
    }
}
