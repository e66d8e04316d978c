/*
 * Coroutine body that shows the current error message from the view data as a toast and then
 * clears the view model's error. The view data is read through a MutableState when the body runs,
 * so the toast shows the latest message and not one captured at construction. create pairs the
 * same context, view model and state with each new continuation, invoke runs it at once, and with
 * no suspension point the body completes in one step.
 */
package passwordsetup;

import android.content.Context;

import com.jalromex.sleepstories.ui.account.setnewpassword.SetNewPasswordViewData;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import app.setnewpassword.SetNewPasswordViewModel;

import app.ui.common.ToastFactory2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.jalromex.sleepstories.ui.account.setnewpassword.components.SetNewPasswordLayoutKt$SetNewPasswordContent$6$1", f = "SetNewPasswordLayout.kt", l = {}, m = "invokeSuspend", v = 1)
public final class ShowErrorToastEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final SetNewPasswordViewModel $viewModel;
    public final MutableState $viewData$delegate;

    public ShowErrorToastEffect(Context context, SetNewPasswordViewModel setNewPasswordViewModel, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$viewModel = setNewPasswordViewModel;
        this.$viewData$delegate = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowErrorToastEffect(this.$context, this.$viewModel, this.$viewData$delegate, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowErrorToastEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // If getShowErrorToast returns null the text falls back to the empty string, so showText
        // is always given a non-null String.
        String showErrorToast = ((SetNewPasswordViewData) this.$viewData$delegate.getValue()).getShowErrorToast();
        if (showErrorToast == null) {
            showErrorToast = "";
        }
        // Passes -1 where the expired-link effect passes 0; clearError follows, so the error is
        // reset only after the toast has been requested.
        ToastFactory2.showText(this.$context, showErrorToast, -1, null, 8);
        this.$viewModel.clearError();
        return Unit.INSTANCE;
    }
}
