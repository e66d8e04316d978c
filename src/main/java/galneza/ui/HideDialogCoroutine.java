/*
 * Coroutine body with no suspension points. It first calls the captured onDismiss callback, then
 * sets the captured view model's showCommentError to false, and finishes with Unit. create copies
 * both captures into a fresh instance for each continuation, and invoke chains create with
 * invokeSuspend.
 */
package galneza.ui;

import app.galneza.GalneZaViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.jalromex.sleepstories.ui.galneza.components.GalneZaLayoutKt$GalneZaContent$8$1", f = "GalneZaLayout.kt", l = {}, m = "invokeSuspend", v = 1)
public final class HideDialogCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object>
{
    public final Function0<Unit> $onDismiss;
    public final GalneZaViewModel $fragment;

    public HideDialogCoroutine(Function0<Unit> function0, GalneZaViewModel galneZaViewModel, Continuation<? super HideDialogCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$onDismiss = function0;
        this.$fragment = galneZaViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new HideDialogCoroutine(this.$onDismiss, this.$fragment, (Continuation)continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HideDialogCoroutine)(Object)create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before the callback or the flag is touched.
        ResultKt.throwOnFailure(obj);
        // The callback runs before the flag is cleared, so it still reads showCommentError as it
        // was; if the callback throws, the flag stays set.
        this.$onDismiss.invoke();
        this.$fragment.showCommentError.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
