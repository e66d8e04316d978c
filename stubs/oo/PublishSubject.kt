// Stands for io.reactivex.rxjava3.subjects.PublishSubject (RxJava 3) under the obfuscated name a_2: a_2() = create().
package oo

fun <T : Any> a_2(): io.reactivex.rxjava3.subjects.PublishSubject<T> = io.reactivex.rxjava3.subjects.PublishSubject.create()
