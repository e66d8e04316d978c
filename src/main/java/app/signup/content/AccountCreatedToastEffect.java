/*
 * Coroutine body that shows the account-created toast and then clears the sign-up view model's
 * transient state. invoke goes through create, which builds a fresh instance holding the same
 * context and view model bound to the new continuation, and then runs invokeSuspend with Unit. The
 * body runs straight through with no suspending call.
 */
package app.signup.content;

import android.content.Context;

import app.ui.common.ToastFactory2;

import com.jalromex.sleepstories.R;

import com.jalromex.sleepstories.ui.account.signup.SignUpViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.jalromex.sleepstories.ui.account.signup.components.SignUpContentKt$SignUpContent$13$1", f = "SignUpContent.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AccountCreatedToastEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final SignUpViewModel $viewModel;

    public AccountCreatedToastEffect(Context context, SignUpViewModel signUpViewModel, Continuation<? super AccountCreatedToastEffect> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
        this.$viewModel = signUpViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // A new instance is made each time the body is started so each run has its own
        // continuation; the value argument is not used.
        return (Continuation<Unit>) (Continuation) new AccountCreatedToastEffect(this.$context, this.$viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AccountCreatedToastEffect) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, so in that case no toast is shown and the state is not
        // reset.
        ResultKt.throwOnFailure(result);
        ToastFactory2.showText(this.$context, this.$context.getResources().getString(R.string.signup_account_created), -1, null, 8);
        this.$viewModel.resetTransientState();
        return Unit.INSTANCE;
    }
}
