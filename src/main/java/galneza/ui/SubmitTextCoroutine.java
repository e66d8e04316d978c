/*
 * Coroutine body with no suspension points. It takes the current text from the view model's
 * commentInput state, passes it to onSubmit and then empties the input, finishing with Unit.
 * create copies both captures into a fresh instance for each continuation, and invoke chains
 * create with invokeSuspend.
 */
package galneza.ui;

import app.galneza.GalneZaViewModel;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.jalromex.sleepstories.ui.galneza.components.GalneZaLayoutKt$GalneZaContent$9$1", f = "GalneZaLayout.kt", l = {}, m = "invokeSuspend", v = 1)
public final class SubmitTextCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object>
{
    public final Function1<String, Unit> $onSubmit;
    public final GalneZaViewModel $fragment;

    public SubmitTextCoroutine(Function1<? super String, Unit> function1, GalneZaViewModel galneZaViewModel, Continuation<? super SubmitTextCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$onSubmit = (Function1<String, Unit>) function1;
        this.$fragment = galneZaViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new SubmitTextCoroutine(this.$onSubmit, this.$fragment, (Continuation)continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubmitTextCoroutine)(Object)create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the input is read or cleared.
        ResultKt.throwOnFailure(obj);
        MutableState commentInput = this.$fragment.commentInput;
        // Read into a local first, since clearing before the call would submit an empty string;
        // the cast fails if the state holds a value that is not a String.
        String value = (String) commentInput.getValue();
        this.$onSubmit.invoke(value);
        // Reached only if onSubmit returns normally, so a throwing callback leaves the typed text
        // in place.
        commentInput.setValue("");
        return Unit.INSTANCE;
    }
}
