/*
 * Adapts one Function1 to RxJava's Consumer and Function roles. In accept, kind 0 forwards the
 * value to a SubscriptionCallback, and kind 2 passes it with a ResponseCallback to
 * AppConfigRepository's load-failure handler. Every other kind, including 1, invokes the
 * ResponseCallback directly. apply ignores kind and routes the value through
 * AuthRepository.selectProvider, with the target used as a ProviderSwitch.
 */
package app.matching;

import com.jalromex.sleepstories.data.account.AuthRepository;
import com.jalromex.sleepstories.data.account.ProviderSwitch;
import com.jalromex.sleepstories.data.version.AppConfigRepository;
import com.jalromex.sleepstories.data.version.ResponseCallback;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public final class SubscriptionAdapter implements Consumer, Function {
    public final int kind;
    /**
     * This is cast to a different type on each path, so the target must match the kind and role it
     * is used with, or a ClassCastException follows.
     */
    public final Function1 target;

    public SubscriptionAdapter(int i, Function1 function1) {
        this.kind = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object t) {
        switch (this.kind) {
            case 0:
                ((SubscriptionCallback) this.target).invoke(t);
                return;
            case 2:
                AppConfigRepository.acceptLoadDataFailure((ResponseCallback) this.target, t);
                return;
            default:
                ((ResponseCallback) this.target).invoke(t);
                return;
        }
    }

    @Override
    public final Object apply(Object receipt) {
        return AuthRepository.selectProvider((ProviderSwitch) this.target, receipt);
    }
}
