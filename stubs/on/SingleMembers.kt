// Stands for renamed members of io.reactivex.rxjava3.core.Single and SingleEmitter (RxJava 3):
// Single.e(times) = retry(times), SingleEmitter.b(error) = onError(error).
package on

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

fun <T : Any> Single<T>.e(times: Long): Single<T> = retry(times)

fun <T : Any> io.reactivex.rxjava3.core.SingleEmitter<T>.b(error: Throwable) = onError(error)
