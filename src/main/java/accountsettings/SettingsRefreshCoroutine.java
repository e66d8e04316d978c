/*
 * Runs once and never suspends. The body invokes the captured onDone callback and then resets the
 * ViewModel state with clearState.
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

@DebugMetadata(c = "com.jalromex.sleepstories.ui.settings.subsettings.AccountSettingsLayoutKt$AccountSettingsContent$2$1", f = "AccountSettingsLayout.kt", l = {}, m = "invokeSuspend", v = 1)
public final class SettingsRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> onDone;
    public final AccountSettingsViewModel viewModel;

    public SettingsRefreshCoroutine(Function0<Unit> onDone, AccountSettingsViewModel viewModel, Continuation<? super SettingsRefreshCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.onDone = onDone;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        // Returns a new instance per start, since the continuation state of a SuspendLambda cannot
        // be shared between launches. The scope argument plays no part.
        return (Continuation<Unit>) (Continuation) new SettingsRefreshCoroutine(onDone, viewModel, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // Creates the instance and runs invokeSuspend straight away with Unit as the input.
        return ((SettingsRefreshCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if result carries a failure, before any callback is reached.
        ResultKt.throwOnFailure(result);
        // onDone comes before clearState; if onDone throws, the reset does not happen.
        onDone.invoke();
        viewModel.clearState();
        return Unit.INSTANCE;
    }
}
