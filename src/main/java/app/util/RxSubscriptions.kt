package app.util

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/** Keeps disposable in this container, so it is disposed with the container. */
fun CompositeDisposable.addMapping(disposable: Disposable): Boolean = add(disposable)

/** Runs the work on the IO scheduler and delivers the result on the main thread. */
fun <T : Any> Single<T>.subscribeOnIoObserveOnMain(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
