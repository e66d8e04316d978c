// Stands for io.reactivex.rxjava3.schedulers.Schedulers (RxJava 3) under the invented name
// app.rx.schedulers.SchedulerHolders: ioScheduler, io and IO are its io() scheduler.
package app.rx.schedulers

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

object SchedulerHolders {
    @JvmField
    val ioScheduler: Scheduler = Schedulers.io()

    @JvmField
    val io: Scheduler = Schedulers.io()

    @JvmField
    val IO: Scheduler = Schedulers.io()
}
