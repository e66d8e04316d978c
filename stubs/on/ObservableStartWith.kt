// Stands for io.reactivex.rxjava3.core.Observable.startWithItem (RxJava 3) under its RxJava 2 name startWith(item).
package on

fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.startWith(item: T): io.reactivex.rxjava3.core.Observable<T> =
    startWithItem(item)
