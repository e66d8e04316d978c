package app.landing;

import android.content.Intent;

import kotlin.ResultKt;
import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.zaltevio.interactives.landing.components.InteractiveLayoutKt$InteractiveContent$6$1", f = "InteractiveLayout.kt", l = {}, m = "invokeSuspend", v = 1)
public final class InteractiveIntentCoroutine extends yo.i_2 implements fp.p_2<Object, Object, Object> {
    public final e.u_2<Intent, h.a_2> launcher;
    public final Intent intent;
    public final o4.b_2.a_2 options;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh copy through create. The captured launcher, intent and options
        // are reused, but the continuation is new.
        return ((InteractiveIntentCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, before anything is launched.
        ResultKt.throwOnFailure(obj);
        // Runs to completion in one step and never returns the suspended marker.
        this.launcher.a(this.intent, this.options);
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new InteractiveIntentCoroutine(this.launcher, this.intent, this.options, continuation);
    }

    public InteractiveIntentCoroutine(e.u_2 launcher, Intent intent, o4.b_2.a_2 options, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.launcher = launcher;
        this.intent = intent;
        this.options = options;
    }
}
