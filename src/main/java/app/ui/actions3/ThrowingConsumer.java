package app.ui.actions3;

import com.jalromex.sleepstories.data.gdpr.BaseAnalyticsPolicy;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Variant 0 passes the value to an ActionHandler. The analytics policy's own lambda that the
 * shrinker merged in as the other variant (nothing constructs it) is taken out.
 */
public final class ThrowingConsumer implements Consumer {
    public final int variant;
    public final Function1 args;

    public ThrowingConsumer(int i, Function1 function1) {
        this.variant = i;
        this.args = function1;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                ((ActionHandler) this.args).invoke(obj);
                return;
            default:
                return;
        }
    }
}
