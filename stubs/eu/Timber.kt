// Stands for timber.log.Timber (Timber 5) under its obfuscated names: a_2.a is Timber.Forest (type
// a_2.b_2); the members keep the obfuscated letters and hand on to Timber:
// o = tag, a = d, d = e(message), e/c = e(throwable), b = w(throwable), f = e(throwable, message),
// h = i, l = w(throwable, message), n = plant.
package eu

import timber.log.Timber

class a_2 {
    class b_2 internal constructor() {
        fun o(tag: String): b_2 {
            Timber.tag(tag)
            return this
        }

        fun a(message: String?, vararg args: Any?) = Timber.d(message, *args)

        fun d(message: String?, vararg args: Any?) = Timber.e(message, *args)

        fun e(t: Throwable?) = Timber.e(t)

        fun c(t: Throwable?) = Timber.e(t)

        fun b(t: Throwable?) = Timber.w(t)

        fun f(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)

        fun h(message: String?, vararg args: Any?) = Timber.i(message, *args)

        fun l(t: Throwable?, message: String?, vararg args: Any?) = Timber.w(t, message, *args)
    }

    companion object {
        @JvmField
        val a: b_2 = b_2()

        @JvmStatic
        fun o(tag: String): b_2 = a.o(tag)

        @JvmStatic
        fun a(message: String?, vararg args: Any?) = a.a(message, *args)

        @JvmStatic
        fun e(t: Throwable?) = a.e(t)

        @JvmStatic
        fun n(tree: Timber.Tree) = Timber.plant(tree)
    }
}
