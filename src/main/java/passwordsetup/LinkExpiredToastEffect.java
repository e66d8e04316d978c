/*
 * Coroutine body that, when launched, shows a toast with the expired-link string resource and then
 * clears the view model's error. create binds a fresh instance holding the same context and view
 * model to each new continuation, and invoke runs it immediately; nothing suspends, so the body
 * finishes in one step.
 */
package passwordsetup;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import app.setnewpassword.SetNewPasswordViewModel;

import app.ui.common.ToastFactory2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.jalromex.sleepstories.ui.account.setnewpassword.components.SetNewPasswordLayoutKt$SetNewPasswordContent$7$1", f = "SetNewPasswordLayout.kt", l = {}, m = "invokeSuspend", v = 1)
public final class LinkExpiredToastEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final SetNewPasswordViewModel $viewModel;

    public LinkExpiredToastEffect(Context context, SetNewPasswordViewModel setNewPasswordViewModel, Continuation<? super LinkExpiredToastEffect> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
        this.$viewModel = setNewPasswordViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LinkExpiredToastEffect(this.$context, this.$viewModel, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LinkExpiredToastEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any toast is shown or the error is
        // cleared.
        ResultKt.throwOnFailure(obj);
        // The text is looked up from the context's resources on each run, so it follows the
        // current configuration; this toast passes 0 where the error-toast effect passes -1.
        ToastFactory2.showText(this.$context, this.$context.getResources().getString(com.jalromex.sleepstories.R.string.link_expired_pw_reset), 0, null, 8);
        // Runs after the toast call, so the error is cleared only once the message has been
        // requested.
        this.$viewModel.clearError();
        return Unit.INSTANCE;
    }
}
