// Stands for io.reactivex.rxjava3.functions.Function (RxJava 3); project classes implement it.
package reactive;

public interface Function<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
}
