// Stands for io.reactivex.rxjava3.schedulers.Schedulers (RxJava 3): b = the IO scheduler, a = the computation
// scheduler.
package no

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

object a_2 {
    @JvmField
    val a: Scheduler = Schedulers.computation()

    @JvmField
    val b: Scheduler = Schedulers.io()
}
