// Stands for io.reactivex.rxjava3.internal.operators.completable.CompletableTimer (RxJava 3) under the
// obfuscated name a_2: a_2(delay, unit, scheduler) = Completable.timer(delay, unit, scheduler).
package xn

typealias a_2 = io.reactivex.rxjava3.internal.operators.completable.CompletableTimer
