// Adapter: observers.CallbackObserver stands for RxJava 3's
// io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver (a disposable SingleObserver
// built from an onSuccess and an onError Consumer).
package observers

typealias CallbackObserver<T> = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<T>
