// Stands for io.reactivex.rxjava3.internal.operators.flowable.FlowableCreate (RxJava 3) under the obfuscated name b_2.
package yn

typealias b_2<T> = io.reactivex.rxjava3.internal.operators.flowable.FlowableCreate<T>
