// Stands for io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver (RxJava 3) under the obfuscated name
// i_2; i_2(onComplete) is its RxJava 2 one-argument constructor (errors go to RxJavaPlugins as not handled).
package wn

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver

typealias i_2 = CallbackCompletableObserver

fun i_2(onComplete: Action): CallbackCompletableObserver = CallbackCompletableObserver(Functions.ON_ERROR_MISSING, onComplete)
