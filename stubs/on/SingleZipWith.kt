// Stands for a renamed member of io.reactivex.rxjava3.core.Single (RxJava 3): Single.i(other, zipper) = zipWith(other, zipper).
package on

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.BiFunction

fun <T : Any, U : Any, R : Any> Single<T>.i(other: SingleSource<U>, zipper: BiFunction<in T, in U, out R>): Single<R> =
    zipWith(other, zipper)
