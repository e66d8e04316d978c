// Stands for io.reactivex.rxjava3.internal.operators.observable.ObservableFromPublisher (RxJava 3) under the obfuscated name e1_2.
package bo

typealias e1_2<T> = io.reactivex.rxjava3.internal.operators.observable.ObservableFromPublisher<T>
