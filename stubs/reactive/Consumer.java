// Stands for io.reactivex.rxjava3.functions.Consumer (RxJava 3); project classes implement it.
package reactive;

public interface Consumer<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
