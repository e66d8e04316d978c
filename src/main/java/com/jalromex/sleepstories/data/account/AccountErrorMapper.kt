package com.jalromex.sleepstories.data.account

/** Function chosen by [kind]: maps a load error or wraps an int value. */
class AccountErrorMapper(@JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * Kind 0 passes o to handleLoadError; any other kind needs o to be an Int, or the cast throws.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> return AccountRepository.handleLoadError(o as Throwable?)
            else -> {
                val value = o as Int
                return q3.h_2(value)
            }
        }
    }
}
