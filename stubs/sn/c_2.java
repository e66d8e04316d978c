// Stands for io.reactivex.rxjava3.functions.BiFunction (RxJava 3); project classes implement it.
package sn;

public interface c_2<T1, T2, R> extends io.reactivex.rxjava3.functions.BiFunction<T1, T2, R> {
}
