package app.interactive;

import com.jalromex.sleepstories.data.profiles.ProfileActionHandler;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Routes a value by kind: 0 to a wrapped Kotlin function, any other kind to a ProfileActionHandler
 * target.
 */
public final class SwitchConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public SwitchConsumer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((kotlin.jvm.functions.Function1) this.target).invoke(obj);
                return;
            default:
                ((ProfileActionHandler) this.target).invoke(obj);
                return;
        }
    }
}
