// Stands for io.reactivex.rxjava3.internal.disposables.DisposableHelper (RxJava 3).
package tn

typealias d_2 = io.reactivex.rxjava3.internal.disposables.DisposableHelper
