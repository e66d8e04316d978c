/*
 * Callback that finishes the host activity only while the view model has neither
 * shouldShowMainScreen nor isScreenDataFetched set. SignUpSuccessAction sets both flags, so after
 * it runs with either one true this does nothing.
 */
package app.signup.content;

import android.app.Activity;

import com.jalromex.sleepstories.ui.account.signup.SignUpViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class FinishActivityAction implements Function0 {
    public final SignUpViewModel $viewModel;

    public FinishActivityAction(SignUpViewModel signUpViewModel) {
        this.$viewModel = signUpViewModel;
    }

    @Override
    public final Object invoke() {
        SignUpViewModel signUpViewModel = this.$viewModel;
        if (!signUpViewModel.shouldShowMainScreen && !signUpViewModel.isScreenDataFetched) {
            Activity activity = signUpViewModel.getNavigator().getHost().getActivity();
            // The navigator's host may have no activity, and then nothing happens.
            if (activity != null) {
                activity.finish();
            }
        }
        return Unit.INSTANCE;
    }
}
