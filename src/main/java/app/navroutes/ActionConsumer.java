/*
 * An RxJava Consumer that hands each received value to its callback, cast to PlayerCallback. Both
 * kind branches make the same call, so kind does not change the behaviour.
 */
package app.navroutes;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Consumer;

public final class ActionConsumer implements Consumer {
    public final int kind;
    public final Function1 target;
    public ActionConsumer(int kind,Function1 callback)
    {
        this.kind = kind;
        target = callback;
    }
    @Override
    public final void accept(Object object)
    {
        Function1 fp = target;
        int i = kind;
        switch (i) {
            case 0:
                ((PlayerCallback) fp).invoke(object);
                break;
            default:
                ((PlayerCallback) fp).invoke(object);
                break;
        }
    }
}
