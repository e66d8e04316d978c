// Stands for io.reactivex.rxjava3.core.Single.subscribe(observer) (RxJava 3) under the obfuscated name b.
package on

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver

typealias v_2<T> = io.reactivex.rxjava3.core.Single<T>
typealias Single<T> = io.reactivex.rxjava3.core.Single<T>
typealias RefundSubscriptionSource<T> = io.reactivex.rxjava3.core.Single<T>
typealias n_2<T> = io.reactivex.rxjava3.core.Observable<T>
typealias f_2<T> = io.reactivex.rxjava3.core.Flowable<T>
typealias w_2<T> = io.reactivex.rxjava3.core.SingleEmitter<T>
typealias SingleEmitter<T> = io.reactivex.rxjava3.core.SingleEmitter<T>
typealias SingleOnSubscribe<T> = io.reactivex.rxjava3.core.SingleOnSubscribe<T>

fun <T : Any> Single<T>.g(scheduler: Scheduler): Single<T> = subscribeOn(scheduler)

fun <T : Any> Single<T>.b(observer: SingleObserver<in T>) = subscribe(observer)

typealias r_2<T> = io.reactivex.rxjava3.core.SingleSource<T>
typealias ApiCall<T> = io.reactivex.rxjava3.core.Single<T>
