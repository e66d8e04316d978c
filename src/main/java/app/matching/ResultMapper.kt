/*
 * Maps a value by variant. Variant 0 ignores the input and returns 200, and variant 1 turns a
 * Throwable into an error Result. Otherwise, 0 gives IntOffset(2, 0), 1 gives IntOffset(1, 0) and
 * anything else gives zero.
 */
package app.matching

import state.Result
import ui.components.ApiErrorMapper
import androidx.compose.ui.unit.IntOffset

class ResultMapper(val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        return when (variant) {
            0 -> 200
            // AccountRepository.updateAccount's onErrorReturn.
            1 -> Result.error<Any>(ApiErrorMapper.mapThrowable(obj as Throwable))
            else -> {
                if (obj == 0) IntOffset((2L shl 32) or (0L and 0xFFFFFFFFL))
                else if (obj == 1) IntOffset((1L shl 32) or (0L and 0xFFFFFFFFL))
                else IntOffset(0L)
            }
        }
    }
}
