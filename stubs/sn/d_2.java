// Stands for io.reactivex.rxjava3.functions.BiPredicate (RxJava 3); project classes implement it.
package sn;

public interface d_2<T1, T2> extends io.reactivex.rxjava3.functions.BiPredicate<T1, T2> {
}
