// Stands for io.reactivex.rxjava3.disposables.Disposable (RxJava 3) under the obfuscated name
// app.disposables.b_2.
package app.disposables

typealias b_2 = io.reactivex.rxjava3.disposables.Disposable

/** The same RxJava 3 Disposable under the name Kotlin callers import. */
typealias Disposable = io.reactivex.rxjava3.disposables.Disposable
