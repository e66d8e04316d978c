// Stands for io.reactivex.rxjava3.disposables.Disposable (RxJava 3).
package qn

typealias b_2 = io.reactivex.rxjava3.disposables.Disposable
