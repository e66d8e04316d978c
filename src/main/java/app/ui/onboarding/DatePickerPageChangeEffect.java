/*
 * Coroutine body that reports the pager's current page to a callback each time it is launched.
 * create copies the captured callback and pager state into a fresh instance bound to the new
 * continuation, invoke runs that instance at once, and invokeSuspend does the work. There is no
 * suspension point, so each launch completes in a single step.
 */
package app.ui.onboarding;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.foundation.pager.PagerState;

@DebugMetadata(c = "com.jalromex.sleepstories.ui.onboarding.components.DatePickerKt$PickerPager$1$1", f = "DatePicker.kt", l = {}, m = "invokeSuspend", v = 1)
public final class DatePickerPageChangeEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PagerState $listState;
    public final Function1<Integer, Unit> $onPageChange;

    public DatePickerPageChangeEffect(Function1 function1, PagerState pagerState, Continuation continuation) {
        super(2, continuation);
        this.$onPageChange = function1;
        this.$listState = pagerState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DatePickerPageChangeEffect(this.$onPageChange, this.$listState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DatePickerPageChangeEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, so the callback does not
        // run after an error.
        ResultKt.throwOnFailure(obj);
        // The page is read when the body runs, not when the instance was built; on page 4, for
        // example, the callback receives 4.
        this.$onPageChange.invoke(new Integer(this.$listState.getCurrentPage()));
        return Unit.INSTANCE;
    }
}
