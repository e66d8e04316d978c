/*
 * Coroutine body that runs once without suspending: it calls onDone and then clearState on the
 * ViewModel, resetting the account settings flags.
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

@DebugMetadata(c = "com.jalromex.sleepstories.ui.settings.subsettings.AccountSettingsLayoutKt$AccountSettingsContent$4$1", f = "AccountSettingsLayout.kt", l = {}, m = "invokeSuspend", v = 1)
public final class SettingsDismissCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> onDone;
    public final AccountSettingsViewModel viewModel;

    public SettingsDismissCoroutine(Function0<Unit> onDone, AccountSettingsViewModel viewModel, Continuation<? super SettingsDismissCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.onDone = onDone;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        // Each launch needs its own SuspendLambda instance, so create copies the captured callback
        // and ViewModel into a new one. The scope is unused.
        return (Continuation<Unit>) (Continuation) new SettingsDismissCoroutine(onDone, viewModel, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // Starts a fresh instance and immediately resumes it with Unit.
        return ((SettingsDismissCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the result is rethrown here, so neither step below runs.
        ResultKt.throwOnFailure(result);
        // Order matters only on errors: an exception from onDone leaves the state uncleared.
        onDone.invoke();
        viewModel.clearState();
        return Unit.INSTANCE;
    }
}
