// Adapter: components.composite is io.reactivex.rxjava3.disposables.CompositeDisposable.add under
// another name.
package components

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

fun CompositeDisposable.composite(disposable: Disposable): Boolean = add(disposable)
