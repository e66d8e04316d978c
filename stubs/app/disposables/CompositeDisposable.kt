// Stands for io.reactivex.rxjava3.disposables.CompositeDisposable (RxJava 3) under the invented
// name app.disposables.CompositeDisposable.
package app.disposables

typealias CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable
