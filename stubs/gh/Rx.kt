// Stands for io.reactivex.rxjava3.core types that Retrofit APIs return, under obfuscated names:
// q_2 / k_2 = Single, t_2 = SingleOnSubscribe, r_2 = SingleEmitter (c = isDisposed, a = onSuccess).
package gh

import io.reactivex.rxjava3.core.SingleEmitter

typealias q_2<T> = io.reactivex.rxjava3.core.Single<T>
typealias k_2<T> = io.reactivex.rxjava3.core.Single<T>
typealias t_2<T> = io.reactivex.rxjava3.core.SingleOnSubscribe<T>
typealias r_2<T> = io.reactivex.rxjava3.core.SingleEmitter<T>

fun <T : Any> SingleEmitter<T>.c(): Boolean = isDisposed

fun <T : Any> SingleEmitter<T>.a(value: T) = onSuccess(value)
