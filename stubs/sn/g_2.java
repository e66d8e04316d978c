// Stands for io.reactivex.rxjava3.functions.Consumer (RxJava 3); project classes implement it.
package sn;

public interface g_2<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
