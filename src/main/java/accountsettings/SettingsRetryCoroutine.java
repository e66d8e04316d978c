/*
 * Coroutine body with no suspension point. Running it invokes onDone and then calls clearState on
 * the captured ViewModel.
 */
package accountsettings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.jalromex.sleepstories.ui.settings.subsettings.AccountSettingsLayoutKt$AccountSettingsContent$3$1", f = "AccountSettingsLayout.kt", l = {}, m = "invokeSuspend", v = 1)
public final class SettingsRetryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> onDone;
    public final AccountSettingsViewModel viewModel;

    public SettingsRetryCoroutine(Function0<Unit> onDone, AccountSettingsViewModel viewModel, Continuation<? super SettingsRetryCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.onDone = onDone;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        // Each coroutine start gets a new instance holding the same callback and ViewModel,
        // because SuspendLambda keeps per-run state. scope is not read.
        return (Continuation<Unit>) (Continuation) new SettingsRetryCoroutine(onDone, viewModel, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // Builds the instance and executes its body at once, resuming with Unit.
        return ((SettingsRetryCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when result represents a failure, so neither callback runs in that case.
        ResultKt.throwOnFailure(result);
        // clearState runs only after onDone returns normally.
        onDone.invoke();
        viewModel.clearState();
        return Unit.INSTANCE;
    }
}
