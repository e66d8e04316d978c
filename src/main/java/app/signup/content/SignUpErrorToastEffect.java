/*
 * Coroutine body that shows a toast whose text comes from the sign-up view state, then clears the
 * view model's transient state. invoke goes through create, which builds a fresh instance holding
 * the same context, view model and state holder bound to the new continuation, and then runs
 * invokeSuspend with Unit.
 */
package app.signup.content;

import android.content.Context;

import app.ui.common.ToastFactory2;

import com.jalromex.sleepstories.ui.account.signup.SignUpViewModel;

import com.jalromex.sleepstories.ui.account.signup.SignUpViewState;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.jalromex.sleepstories.ui.account.signup.components.SignUpContentKt$SignUpContent$14$1", f = "SignUpContent.kt", l = {}, m = "invokeSuspend", v = 1)
public final class SignUpErrorToastEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    // Read only when the body runs, so the toast shows the state's value at that moment, not its
    // value when the effect was created.
    public final State $errorState;
    public final SignUpViewModel $viewModel;

    public SignUpErrorToastEffect(Context context, SignUpViewModel signUpViewModel, State errorState, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$viewModel = signUpViewModel;
        this.$errorState = errorState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SignUpErrorToastEffect(this.$context, this.$viewModel, this.$errorState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SignUpErrorToastEffect) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before anything is shown or reset.
        ResultKt.throwOnFailure(result);
        int stateFlags = SignUpScreenKt.STATE_FLAGS;
        // The current value is cast to SignUpViewState, and getShowSignUpErrorToast supplies the
        // message text as is.
        String errorMessage = ((SignUpViewState) this.$errorState.getValue()).getShowSignUpErrorToast();
        ToastFactory2.showText(this.$context, errorMessage, -1, null, 8);
        this.$viewModel.resetTransientState();
        return Unit.INSTANCE;
    }
}
