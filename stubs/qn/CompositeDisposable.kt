// Stands for io.reactivex.rxjava3.disposables.CompositeDisposable (RxJava 3).
package qn

typealias a_2 = io.reactivex.rxjava3.disposables.CompositeDisposable
