/*
 * A no-argument callback that starts HomeLaunchCoroutine for the held view model, in that view
 * model's own scope.
 */
package app.home;

import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class LaunchAction implements Function0 {
    public final HomeViewModel viewModel;

    public LaunchAction(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke() {
        HomeViewModel homeViewModel = this.viewModel;
        // viewModelScope ties the coroutine to the view model, so clearing the view model cancels
        // it. invoke returns at once without waiting for the coroutine.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(homeViewModel), null, null, new HomeLaunchCoroutine(homeViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
