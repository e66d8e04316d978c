// Stands for io.reactivex.rxjava3.core.Completable.subscribe(observer) (RxJava 3) under the obfuscated name b.
package on

/** Completable.subscribe(observer) under the obfuscated name b. */
fun io.reactivex.rxjava3.core.Completable.b(observer: io.reactivex.rxjava3.core.CompletableObserver) = subscribe(observer)
