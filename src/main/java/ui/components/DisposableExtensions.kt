package ui.components

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

// DisposableUtils' subscription helpers in the forms the Kotlin view models call them by: keep a
// subscription in the view model's CompositeDisposable so it is disposed with the view model.

infix fun CompositeDisposable.addTo(disposable: Disposable): Boolean = add(disposable)

@JvmName("addDisposableTo")
fun CompositeDisposable.addDisposable(disposable: Disposable): Boolean = add(disposable)

fun addDisposable(disposables: CompositeDisposable, disposable: Disposable): Boolean = disposables.add(disposable)
