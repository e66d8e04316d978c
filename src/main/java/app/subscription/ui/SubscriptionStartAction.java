/*
 * Sets up a SubscribeViewModel when its subscription screen starts. It first fills the analytics
 * params, entry point and screen type, either with onboarding values or from the view model's
 * SavedStateHandle. Only then does it launch InitialStateCoroutine in the view model scope,
 * register the view model as a billing client listener, launch ClientStateCoroutine, and call
 * triggerFullSubscription on the subscription service manager, in that order.
 */
package app.subscription.ui;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import com.jalromex.sleepstories.ui.subscribe.ScreenType;
import app.subscription.viewmodel.ClientStateCoroutine;
import app.subscription.viewmodel.InitialStateCoroutine;
import app.subscribe.SubscribeViewModel;

import com.jalromex.sleepstories.analytics.Action;
import com.jalromex.sleepstories.analytics.Origin;
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams;
import com.jalromex.sleepstories.networking.restapi.SubscriptionPlanType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubscriptionStartAction implements Function0 {
    public final SubscribeViewModel $viewModel;
    public final boolean $isOnboarding;

    public SubscriptionStartAction(SubscribeViewModel subscribeViewModel, boolean z) {
        this.$viewModel = subscribeViewModel;
        this.$isOnboarding = z;
    }

    @Override
    public final Object invoke() {
        SubscribeViewModel viewModel = this.$viewModel;
        // Stores the onboarding flag, then takes the setup either from onboarding defaults or from the saved state.
        if (viewModel.isOnboarding = this.$isOnboarding) {
            // Onboarding uses fixed values: the ONBOARDING action and origin, the ONBOARDING entry
            // point and the ONBOARDING plan type's value.
            viewModel.analyticsParams = new AccountAnalyticsParams(Action.ONBOARDING, null, Origin.OnboardingFlow.INSTANCE, null, null, null, null, null, null,
                    null, null, null, null);
            viewModel.entryPoint = ScreenType.ONBOARDING;
            viewModel.subscriptionScreenType = SubscriptionPlanType.ONBOARDING.getValue();
        } else {
            SavedStateHandle savedStateHandle = viewModel.savedStateHandle;
            // Any of these keys may be missing, which gives null; only screen_type gets a
            // fallback.
            viewModel.analyticsParams = (AccountAnalyticsParams) savedStateHandle.get("program_name_ref");
            ScreenType screenType = (ScreenType) savedStateHandle.get("screen_type");
            // A missing screen type falls back to STANDARD.
            viewModel.entryPoint = screenType == null ? ScreenType.STANDARD : screenType;
            viewModel.subscriptionScreenType = (String) savedStateHandle.get("screen_override");
        }
        // The fields above are set before this launch, so they are already in place when the
        // coroutine starts.
        es.e_2.b(ViewModelKt.getViewModelScope(viewModel), null, null, new InitialStateCoroutine(viewModel, null), 3);
        // The listener is added between the two launches, before ClientStateCoroutine starts.
        viewModel.billingManager.addClientListener(viewModel);
        es.e_2.b(ViewModelKt.getViewModelScope(viewModel), null, null, new ClientStateCoroutine(viewModel, null), 3);
        viewModel.subscriptionServiceManager.triggerFullSubscription();
        return Unit.INSTANCE;
    }
}
