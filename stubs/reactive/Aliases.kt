// Stands for io.reactivex.rxjava3.core.Single under the renamed name RefundSubscriptionSource.
package reactive

typealias RefundSubscriptionSource<T> = io.reactivex.rxjava3.core.Single<T>
