// Stands for RxKotlin's CompositeDisposable.plusAssign operator (adds the disposable), for RxJava 3.
package ui.components

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}
