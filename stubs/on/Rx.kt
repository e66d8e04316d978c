// Stands for io.reactivex.rxjava3.core.Single.subscribe(observer) (RxJava 3) under the obfuscated name b.
package on

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver

fun <T : Any> Single<T>.b(observer: SingleObserver<in T>) = subscribe(observer)

