// Stands for io.reactivex.rxjava3.core.Emitter.onError (RxJava 3) under the obfuscated name a.
package on

fun <T : Any> io.reactivex.rxjava3.core.Emitter<T>.a(error: Throwable) = onError(error)
