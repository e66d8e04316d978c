/*
 * A one-argument callback for two view models, chosen by kind. Kind 0 handles an error for a
 * ProfilesViewModel, and kind 1 or any other value handles the end of config loading for an
 * IntroViewModel. Either way it returns Unit.
 */
package app.navroutes;

import androidx.lifecycle.u0_2;

import app.ui2.LoadState;

import app.intro.IntroViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

public final class ViewModelCallback implements Function1 {
    public final int kind;
    public final u0_2 viewModel;
    public ViewModelCallback(u0_2 _target,final int kind)
    {
        this.kind = kind;
        viewModel = _target;
    }
    @Override
    public final Object invoke(final Object o) {
        switch (kind) {
            case 0: {
                final ProfilesViewModel profilesViewModel = (ProfilesViewModel)viewModel;
                final Throwable it = (Throwable)o;
                profilesViewModel.loadingStatus.i(LoadState.DONE);
                Timber.e(it);
                return Unit.INSTANCE;
            }
            default: {
                final IntroViewModel introViewModel = (IntroViewModel)viewModel;
                final Boolean bool = (Boolean)o;
                final Timber.Forest logger = Timber.Forest;
                // Timber's tag applies only to the next log call, here the debug line below.
                logger.tag("IntroViewModel");
                logger.d("Finished loading app config");
                // Cleared before checkIntroState runs, so that check already sees loadingConfig as
                // false.
                introViewModel.loadingConfig = false;
                introViewModel.checkIntroState();
                return Unit.INSTANCE;
            }
        }
    }
}
