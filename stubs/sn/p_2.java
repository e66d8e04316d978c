// Stands for io.reactivex.rxjava3.functions.Predicate (RxJava 3); project classes implement it.
package sn;

public interface p_2<T> extends io.reactivex.rxjava3.functions.Predicate<T> {
}
