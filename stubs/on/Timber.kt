// Stands for timber.log.Timber where the obfuscator named it on.a_2: a_2.a = Timber.Forest; its members
// hand on to Timber: s = tag, a = d, d = e(message), e = e(throwable), k = i.
package on

import timber.log.Timber

class a_2 private constructor() {
    class Forest internal constructor() {
        fun s(tag: String): Forest {
            Timber.tag(tag)
            return this
        }

        fun a(message: String?, vararg args: Any?) = Timber.d(message, *args)

        fun d(message: String?, vararg args: Any?) = Timber.e(message, *args)

        fun e(t: Throwable?) = Timber.e(t)

        fun k(message: String?, vararg args: Any?) = Timber.i(message, *args)
    }

    companion object {
        @JvmField
        val a: Forest = Forest()
    }
}
