// Stands for RxJava 2's io.reactivex.plugins.RxJavaPlugins under the obfuscated name bi.a_2: w = setErrorHandler.
package bi

import io.reactivex.plugins.RxJavaPlugins

object a_2 {
    @JvmStatic
    fun w(handler: (Throwable) -> Unit) = RxJavaPlugins.setErrorHandler { handler(it) }
}
