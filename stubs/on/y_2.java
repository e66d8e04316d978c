// Stands for io.reactivex.rxjava3.core.SingleOnSubscribe (RxJava 3) under the obfuscated names y_2 / f
// (= subscribe); project classes implement it.
package on;

import io.reactivex.rxjava3.core.SingleEmitter;

public interface y_2<T> extends io.reactivex.rxjava3.core.SingleOnSubscribe<T> {
    void f(SingleEmitter<T> emitter) throws Throwable;

    @Override
    default void subscribe(SingleEmitter<T> emitter) throws Throwable {
        f(emitter);
    }
}
