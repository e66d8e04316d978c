// Stands for io.reactivex.rxjava3.functions.Function (RxJava 3); project classes implement it.
package sn;

public interface o_2<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
}
