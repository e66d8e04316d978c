/*
 * An RxJava Consumer whose every kind, whether 0, 1 or any other, casts the target to
 * ProfilesEventHandler and passes it the received value, so the result is the same whatever kind
 * is.
 */
package app.navroutes;

import io.reactivex.rxjava3.functions.Consumer;

public final class StateSubscriber implements Consumer {
    public final int kind;
    public final Object target;
    public StateSubscriber(int kind,Object target)
    {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public void accept(final Object o) {
        int i = kind;
        switch (i) {
            case 0: {
                ((ProfilesEventHandler)target).invoke(o);
                return;
            }
            case 1: {
                ((ProfilesEventHandler)target).invoke(o);
                return;
            }
            default: {
                ((ProfilesEventHandler)target).invoke(o);
                return;
            }
        }
    }
}
