package app.subscription.ui;

import androidx.lifecycle.ViewModel;

import app.melvoria.MelvoRiaViewModel;
import app.melvoria.MoshlingImage;
import app.subscribe.SubscribeViewModel;

import com.jalromex.sleepstories.analytics.Origin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelAction implements Function0 {
    // 0 closes the subscription screen; any other value reports the current moshling as found.
    public final int $actionId;
    public final ViewModel $viewModel;

    /**
     * The view model must match the id: 0 needs a SubscribeViewModel and any other id needs a
     * MelvoRiaViewModel, or the cast throws.
     */
    public ViewModelAction(ViewModel viewModel, int i) {
        this.$actionId = i;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.$actionId) {
            case 0:
                {
                    SubscribeViewModel subscribeViewModel = (SubscribeViewModel) this.$viewModel;
                    // The subscription screen origin is tracked before the close request goes out.
                    subscribeViewModel.analyticsTracker.getTracker().track(Origin.SubscriptionScreen.INSTANCE.getValue());
                    subscribeViewModel.onCloseRequested();
                    return Unit.INSTANCE;
                }
            default:
                {
                    MelvoRiaViewModel melvoRiaViewModel = (MelvoRiaViewModel) this.$viewModel;
                    MoshlingImage moshlingImage = melvoRiaViewModel.currentMoshlingImage;
                    // With no current moshling image, nothing happens.
                    if (moshlingImage != null) {
                        melvoRiaViewModel.onMoshlingFound(moshlingImage);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
