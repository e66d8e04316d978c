/*
 * Coroutine body that logs a failed remote config fetch: invoke stores the incoming message on a
 * fresh instance through create, and invokeSuspend writes it to the Android error log with the
 * FirebaseSessions tag.
 */
package sessions.settings;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.google.firebase.sessions.settings.RemoteSettings$updateSettings$2$2", f = "RemoteSettings.kt", l = {}, m = "invokeSuspend")
public final class FetchErrorLogger extends SuspendLambda implements Function2<Object, Object, Object> {

    // Set by create from the first invoke argument; holds the failure message text used in the log
    // line.
    public Object message;

    public FetchErrorLogger(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        FetchErrorLogger suspendLambda = new FetchErrorLogger(2, continuation);
        suspendLambda.message = obj;
        return (Continuation<Unit>) (Continuation) suspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a String; the body runs at once with Unit, so logging happens
        // before invoke returns.
        return ((FetchErrorLogger) (Object) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Log.e("FirebaseSessions", "Error failed to fetch the remote configs: " + ((String) this.message));
        return Unit.INSTANCE;
    }
}
