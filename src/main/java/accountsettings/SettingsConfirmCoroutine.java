/*
 * One-shot coroutine body for the account settings layout. It never suspends; running it calls
 * onDone and then resets the ViewModel state through clearState.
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

@DebugMetadata(c = "com.jalromex.sleepstories.ui.settings.subsettings.AccountSettingsLayoutKt$AccountSettingsContent$5$1", f = "AccountSettingsLayout.kt", l = {}, m = "invokeSuspend", v = 1)
public final class SettingsConfirmCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> onDone;
    public final AccountSettingsViewModel viewModel;

    public SettingsConfirmCoroutine(Function0<Unit> onDone, AccountSettingsViewModel viewModel, Continuation<? super SettingsConfirmCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.onDone = onDone;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        // Builds a fresh instance for each start, because a SuspendLambda carries its own
        // continuation state. The scope argument is ignored.
        return (Continuation<Unit>) (Continuation) new SettingsConfirmCoroutine(onDone, viewModel, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // Creates a new instance and runs its body at once, with Unit as the resumed result.
        return ((SettingsConfirmCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before either callback runs.
        ResultKt.throwOnFailure(result);
        // onDone runs first. If it throws, clearState is skipped.
        onDone.invoke();
        viewModel.clearState();
        return Unit.INSTANCE;
    }
}
