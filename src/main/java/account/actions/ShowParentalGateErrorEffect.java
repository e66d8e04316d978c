/*
 * One-shot coroutine body reporting a failed parental gate check: it loads the matching localized
 * string from the captured Context, shows it as a toast via ToastFactory2 and then calls
 * clearState on the view model, finishing within a single invokeSuspend call.
 */
package account.actions;

import android.content.Context;

import app.login.LoginViewModel;

import app.ui.common.ToastFactory2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.jalromex.sleepstories.ui.account.login.components.LoginContentKt$LoginContent$9$1", f = "LoginContent.kt", l = {}, m = "invokeSuspend", v = 1)
public final class ShowParentalGateErrorEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginViewModel viewModel;
    public final Context context;

    public ShowParentalGateErrorEffect(Context context, LoginViewModel viewModel, Continuation<? super ShowParentalGateErrorEffect> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Returns a new instance bound to the same Context and view model, which is what invoke
        // then runs.
        return (Continuation<Unit>) (Continuation) new ShowParentalGateErrorEffect(context, viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts its arguments to CoroutineScope and Continuation, so wrong types throw
        // ClassCastException before the body runs; the body is started with Unit.
        return ((ShowParentalGateErrorEffect) (Object) create((CoroutineScope) obj, (Continuation<? super Unit>) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown here, before any string lookup or toast.
        ResultKt.throwOnFailure(obj);

        String message = this.context.getResources().getString(com.jalromex.sleepstories.R.string.parental_gate_failed_error);
        int toastType = -1;

        ToastFactory2.showText(this.context, message, toastType, null, 8);
        viewModel.clearState();
        return Unit.INSTANCE;
    }
}
