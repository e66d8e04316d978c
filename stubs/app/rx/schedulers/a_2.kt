// Stands for io.reactivex.rxjava3.schedulers.Schedulers (RxJava 3) under the obfuscated name
// app.rx.schedulers.a_2: b is its io() scheduler (as no.a_2.b).
package app.rx.schedulers

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

object a_2 {
    @JvmField
    val b: Scheduler = Schedulers.io()
}
