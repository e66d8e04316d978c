// Stands for io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver (RxJava 3).
package wn

typealias j_2<T> = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<T>
