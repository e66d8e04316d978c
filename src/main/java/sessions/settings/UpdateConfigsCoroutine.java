/*
 * Coroutine body that returns the SettingsConfigs captured at construction unchanged; create makes
 * a new instance holding the same configs, and invoke runs it at once with Unit.
 */
package sessions.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/* Coroutine to update configs */
@DebugMetadata(c = "com.google.firebase.sessions.settings.SettingsCacheImpl$updateConfigs$2", f = "SettingsCache.kt", l = {}, m = "invokeSuspend")
public final class UpdateConfigsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SettingsConfigs configs;

    public UpdateConfigsCoroutine(SettingsConfigs configs, Continuation<? super UpdateConfigsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.configs = configs;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateConfigsCoroutine(configs, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to SettingsConfigs, so another type throws ClassCastException
        // even though the captured configs are what is returned.
        return ((UpdateConfigsCoroutine) create((SettingsConfigs) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown before the configs are returned.
        ResultKt.throwOnFailure(obj);
        return this.configs;
    }
}
