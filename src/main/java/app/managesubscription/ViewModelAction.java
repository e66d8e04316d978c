/*
 * A no-argument function whose type selects the work. Type 0 starts a backend Google cancellation
 * for the view model receiver. Any other type calls b() on a SoftwareKeyboardController receiver
 * when it is not null. Both paths return Unit right away.
 */
package app.managesubscription;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.lifecycle.ViewModelKt;
import timber.log.Timber;

public final class ViewModelAction implements Function0 {
    public final int type;
    public final Object receiver;

    public ViewModelAction(int type, Object receiver) {
        this.type = type;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ManageSubscriptionViewModel manageSubscriptionViewModel = (ManageSubscriptionViewModel) this.receiver;
                // Sets the same progress flag that the refund and cancel-instructions paths set,
                // before the coroutine starts.
                manageSubscriptionViewModel.refundInProgress.i(Boolean.TRUE);
                // Exceptions thrown in the launched coroutine go to this handler, which is
                // combined with ns.b_2.b to form the launch context.
                CancelExceptionHandler exceptionHandler = new CancelExceptionHandler(kotlinx.coroutines.CoroutineExceptionHandler.a_2.a);
                Timber.Forest log = Timber.Forest;
                log.tag("ManageSubVM");
                log.d("google cancellation via backend");
                h6.a_2 scope = ViewModelKt.getViewModelScope(manageSubscriptionViewModel);
                // The work runs in the view model's scope, so it is cancelled when the view model
                // is cleared.
                es.e_2.b(scope, ns.b_2.b.plus(exceptionHandler), null, new CancelGoogleSubscriptionContinuation(manageSubscriptionViewModel, null), 2);
                return Unit.INSTANCE;
            default:
                SoftwareKeyboardController keyboardController = (SoftwareKeyboardController) this.receiver;
                // A null controller is allowed, and nothing happens in that case.
                if (keyboardController != null) {
                    keyboardController.b();
                }
                return Unit.INSTANCE;
        }
    }
}
