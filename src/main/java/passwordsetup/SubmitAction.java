/*
 * Callback that asks the stored view model to clear its error and returns Unit; it does nothing
 * else.
 */
package passwordsetup;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.setnewpassword.SetNewPasswordViewModel;

public final class SubmitAction implements Function0 {
    public final SetNewPasswordViewModel viewModel;

    public SubmitAction(SetNewPasswordViewModel setNewPasswordViewModel) {
        this.viewModel = setNewPasswordViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.viewModel.clearError();
        return Unit.INSTANCE;
    }
}
