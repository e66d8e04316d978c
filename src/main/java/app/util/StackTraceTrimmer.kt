package app.util

import combine.CombinedFunction
import wrapper.FunctionWrapper

/**
 * Limits the size of a stack trace by keeping only its first and last elements.
 *
 * @see maxElementsToInclude
 */
class StackTraceTrimmer : StackTraceTrimmingStrategy {

    override fun trimStackTrace(e: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // Traces at or under the limit are returned as the same array, not a copy.
        if (e.size <= maxElementsToInclude) {
            return e
        }
        val limited: Array<StackTraceElement?> = arrayOfNulls<StackTraceElement>(maxElementsToInclude)
        // The head and the tail each take half the limit. A 3000-element trace keeps elements 0 to
        // 511 and 2488 to 2999.
        val headCount = maxElementsToInclude / 2
        val tailCount = maxElementsToInclude / 2
        System.arraycopy(e, 0, limited, 0, headCount)
        System.arraycopy(e, e.size - tailCount, limited, headCount, tailCount)
        return limited
    }

    companion object {
        /** The maximum number of elements to include in the truncated stack. */
        private val maxElementsToInclude = 1024

        fun create(loggerParams: (Any?, Any?) -> Any?, clock: (Any?) -> Any?): CombinedFunction {
            return CombinedFunction(FunctionWrapper(loggerParams), clock)
        }
    }

}
