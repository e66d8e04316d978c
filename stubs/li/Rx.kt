// Stands for io.reactivex.rxjava3.core types under obfuscated names: o_2 = Single, k_2 = Observable.
package li

typealias o_2<T> = io.reactivex.rxjava3.core.Single<T>
typealias k_2<T> = io.reactivex.rxjava3.core.Observable<T>
