/*
 * Adapts a Kotlin Function1 to both RxJava Consumer and Function. accept invokes it with the
 * value, and apply passes it and the value to CustomPlaylistsRepository.applyMapper. Both cast it
 * to MapperLambda, so any other Function1 throws ClassCastException.
 */
package app.home.downloads;

import callbacks.MapperLambda;

import com.jalromex.sleepstories.data.playlist.CustomPlaylistsRepository;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public final class FunctionAdapter implements Consumer, Function {

    public final Function1 consumer;
    public final int kind;

    public FunctionAdapter(int k, Function1 consumer) {
        this.kind = k;
        this.consumer = consumer;
    }

    @Override
    public void accept(Object t) {

        switch (kind) {

        case 0:
            ((MapperLambda) consumer).invoke(t);
            return;

        default:
            ((MapperLambda) consumer).invoke(t);
            return;

        }

    }

    @Override
    public Object apply(Object t) {
        return CustomPlaylistsRepository.applyMapper((MapperLambda) consumer, t);
    }

}
