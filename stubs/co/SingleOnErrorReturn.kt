// Stands for RxJava 3's io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn, which the code
// builds as i_2(source, valueSupplier): the same operator as the public Single.onErrorReturn(valueSupplier).
package co

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

fun <T : Any> i_2(source: Single<T>, valueSupplier: Function<Throwable, out T>): Single<T> =
    source.onErrorReturn(valueSupplier)
