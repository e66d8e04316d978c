/*
 * One-shot coroutine body for login errors: it reads the error text from the LoginViewState held
 * in the captured MutableState, shows it as a toast through ToastFactory2 and then calls
 * clearState on the view model, all within one invokeSuspend call.
 */
package account.actions;

import android.content.Context;

import app.login.LoginViewModel;
import app.login.LoginViewState;

import app.ui.common.ToastFactory2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

@DebugMetadata(c = "com.jalromex.sleepstories.ui.account.login.components.LoginContentKt$LoginContent$10$1", f = "LoginContent.kt", l = {}, m = "invokeSuspend", v = 1)
public final class ShowLoginErrorEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    // Compose state whose value must be a LoginViewState; any other value makes the cast in
    // invokeSuspend throw.
    public final MutableState state;
    public final Context context;
    public final LoginViewModel viewModel;

    public ShowLoginErrorEffect(Context context, LoginViewModel viewModel, MutableState state, Continuation<? super ShowLoginErrorEffect> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowLoginErrorEffect(context, viewModel, state, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy via create, carrying the same Context, view model and state, and
        // runs its body immediately with Unit.
        return ((ShowLoginErrorEffect) (Object) create((CoroutineScope) obj, (Continuation<? super Unit>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        // The message is read from state before clearState is called, so the toast uses the value
        // present when the effect runs.
        String errorMessage = ((LoginViewState) state.getValue()).getShowErrorToast();
        // A null error text is replaced by an empty string before it reaches the toast call.
        String sanitized = errorMessage == null ? "" : errorMessage;

        ToastFactory2.showText(this.context, sanitized, -1, null, 8);
        viewModel.clearState();
        return Unit.INSTANCE;
    }
}
