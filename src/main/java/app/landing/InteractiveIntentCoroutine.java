/*
 * Coroutine body that launches the captured Intent, with its ActivityOptionsCompat, through a
 * Compose-managed result launcher. invoke takes a scope and a continuation and goes through
 * create, which copies the three captured values into a new instance. invokeSuspend then runs on
 * that copy. It rethrows a failure carried in its incoming result, launches once, and completes
 * without suspending.
 */
package app.landing;

import android.content.Intent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.zaltevio.interactives.landing.components.InteractiveLayoutKt$InteractiveContent$6$1", f = "InteractiveLayout.kt", l = {}, m = "invokeSuspend", v = 1)
public final class InteractiveIntentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.activity.compose.ManagedActivityResultLauncher<Intent, androidx.activity.result.ActivityResult> launcher;
    public final Intent intent;
    public final androidx.core.app.ActivityOptionsCompat options;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope passed in is dropped by create, and only the continuation moves on. The launch
        // always happens on the fresh copy, not on this instance.
        return ((InteractiveIntentCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure raises any exception stored in a failed resumption result, so the launch
        // is skipped in that case.
        ResultKt.throwOnFailure(obj);
        this.launcher.launch(this.intent, this.options);
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new InteractiveIntentCoroutine(this.launcher, this.intent, this.options, continuation);
    }

    public InteractiveIntentCoroutine(androidx.activity.compose.ManagedActivityResultLauncher launcher, Intent intent, androidx.core.app.ActivityOptionsCompat options, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.launcher = launcher;
        this.intent = intent;
        this.options = options;
    }
}
