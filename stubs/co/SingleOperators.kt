// Stands for RxJava 3's single operators (io.reactivex.rxjava3.internal.operators.single), which the
// code constructs directly: h_2 = SingleObserveOn, g_2 = SingleMap, j_2 = SingleSubscribeOn, a_2 = SingleCreate.
package co

typealias h_2<T> = io.reactivex.rxjava3.internal.operators.single.SingleObserveOn<T>
typealias g_2<T, R> = io.reactivex.rxjava3.internal.operators.single.SingleMap<T, R>
typealias a_2<T> = io.reactivex.rxjava3.internal.operators.single.SingleCreate<T>
