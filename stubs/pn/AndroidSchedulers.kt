// Stands for io.reactivex.rxjava3.android.schedulers.AndroidSchedulers (RxAndroid 3): a() = mainThread().
package pn

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

object a_2 {
    @JvmStatic
    fun a(): Scheduler = AndroidSchedulers.mainThread()
}
