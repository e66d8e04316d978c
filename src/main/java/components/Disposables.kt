package components

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/** Keeps [disposable] in [disposables], so it is released with them (ui.components.addTo). */
fun disposedBy(disposables: CompositeDisposable, disposable: Disposable): Boolean = disposables.add(disposable)
