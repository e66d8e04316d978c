/*
 * One adapter object that fills three RxJava roles around a single untyped target. As a Flowable
 * source, it hands its argument to the Cognito data source's result handler. As a Consumer, it
 * forwards each value to an activity-launch error handler. As a Function, it maps each value
 * through AuthRepository.resolveAction.
 */
package app.matching;

import com.jalromex.sleepstories.data.account.AuthRepository;
import com.jalromex.sleepstories.networking.authapi.CognitoAuthDataSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableCreate;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

public final class AuthCallbackAdapter implements Consumer, Function, FlowableOnSubscribe {
    /**
     * Each method casts this to a different type, so an instance works only in the role that
     * matches what it was built with.
     */
    public final Object target;

    public AuthCallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public void a(FlowableCreate.b_3 result) {
        CognitoAuthDataSource.handleResult((CognitoAuthDataSource) this.target, result);
    }

    @Override
    public void accept(Object receipt) {
        ((ActivityLaunchErrorHandler) this.target).invoke(receipt);
    }

    @Override
    public Object apply(Object receipt) {
        return AuthRepository.resolveAction((c1.n5_2) this.target, receipt);
    }
}
