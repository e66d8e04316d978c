/*
 * Coroutine body that starts an activity through a Compose-managed result launcher, using the
 * captured Intent and ActivityOptionsCompat. invoke takes a scope and a continuation and calls
 * create, which builds a fresh instance with the same three values. invokeSuspend then runs on
 * that copy. It rethrows any failure in its incoming result, launches once, and finishes without
 * suspending.
 */
package app.landing;

import android.content.Intent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.zaltevio.interactives.landing.components.InteractiveDisabledLayoutKt$InteractiveDisabledContent$6$1", f = "InteractiveDisabledLayout.kt", l = {}, m = "invokeSuspend", v = 1)
public final class DisabledIntentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.activity.compose.ManagedActivityResultLauncher<Intent, androidx.activity.result.ActivityResult> launcher;
    public final Intent intent;
    public final androidx.core.app.ActivityOptionsCompat options;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the scope and keeps only the continuation. Each invoke therefore runs on
        // its own new instance, and this one is never resumed itself.
        return ((DisabledIntentCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result handed in on resumption is thrown here, before the launcher is touched.
        ResultKt.throwOnFailure(obj);
        this.launcher.launch(this.intent, this.options);
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new DisabledIntentCoroutine(this.launcher, this.intent, this.options, continuation);
    }

    public DisabledIntentCoroutine(androidx.activity.compose.ManagedActivityResultLauncher launcher, Intent intent, androidx.core.app.ActivityOptionsCompat options, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.launcher = launcher;
        this.intent = intent;
        this.options = options;
    }
}
