// Renamed member of io.reactivex.rxjava3.core.Single (Single): h() = toObservable().
package on

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

fun <T : Any> Single<T>.h(): Observable<T> = toObservable()
