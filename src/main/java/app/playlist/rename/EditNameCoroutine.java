/*
 * Coroutine body with no suspension points. Run inside a CoroutineScope, it reads the captured
 * fragment's binding2 FocusRequester and, when one is set, passes it to z1.a0_2.a, then finishes
 * with Unit. create copies the captured fragment into a fresh instance for each new continuation,
 * and invoke chains create with invokeSuspend.
 */
package app.playlist.rename;

import com.jalromex.sleepstories.ui.playback.playlist.custom.EditPlaylistNameFragment;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.jalromex.sleepstories.ui.playback.playlist.custom.EditPlaylistNameFragment$setupBinding$1$1$3$1", f = "EditPlaylistNameFragment.kt", l = {}, m = "invokeSuspend", v = 1)
public final class EditNameCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object>
{
    public final EditPlaylistNameFragment $fragment;

    public EditNameCoroutine(EditPlaylistNameFragment editPlaylistNameFragment, Continuation<? super EditNameCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$fragment = editPlaylistNameFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new EditNameCoroutine(this.$fragment, (Continuation)continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets its own instance, so the shared lambda object keeps no per-run state.
        return ((EditNameCoroutine)(Object)create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before any work happens.
        ResultKt.throwOnFailure(obj);
        androidx.compose.ui.focus.FocusRequester localBinding2 = this.$fragment.binding2;
        // With no requester set, the body does nothing and still returns Unit.
        if (localBinding2 != null) {
            z1.a0_2.a(localBinding2);
        }
        return Unit.INSTANCE;
    }
}
