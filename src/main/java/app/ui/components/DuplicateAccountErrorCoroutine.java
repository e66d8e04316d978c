/*
 * Suspend block that shows the general error toast and then resets the duplicate-account view
 * state held by the view model. It never suspends: invokeSuspend runs straight through and returns
 * Unit. invoke builds a fresh instance through create before running it.
 */
package app.ui.components;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.ui.common.ToastFactory2;

@DebugMetadata(c = "com.jalromex.sleepstories.shared.ui.reusable.components.DuplicateAccountLayoutKt$DuplicateAccountLayout$3$1", f = "DuplicateAccountLayout.kt", l = {}, m = "invokeSuspend", v = 1)
public final class DuplicateAccountErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final TempAuthViewModel viewModel;

    public DuplicateAccountErrorCoroutine(Context context, TempAuthViewModel viewModel, Continuation<? super DuplicateAccountErrorCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create copies both captured references into a new instance bound to the given
        // continuation and ignores the receiver object.
        return (Continuation<Unit>) (Continuation) new DuplicateAccountErrorCoroutine(this.context, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DuplicateAccountErrorCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before the toast or the state change can
        // happen.
        ResultKt.throwOnFailure(obj);
        Context context = this.context;
        ToastFactory2.showText(context, context.getResources().getString(com.jalromex.sleepstories.R.string.general_error), -1, null, 8);
        MutableStateFlow stateFlow = this.viewModel.uiState;
        Object value;
        // Atomically replace the state with a default copy
        while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                DuplicateSubViewData.copy((DuplicateSubViewData) value, false, false, null, false, null, null, false, false, 2047))) {}
        return Unit.INSTANCE;
    }
}
