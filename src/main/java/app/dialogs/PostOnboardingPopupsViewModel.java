/*
 * Keeps the post-onboarding popup state in a MutableStateFlow and exposes it as a StateFlow shared
 * eagerly in the view model's scope. checkPostOnboardingInfo starts the loading coroutine,
 * applyEndOfDemoScreen turns an end-of-demo screen into card view data, and resetState clears
 * everything. Both writers use a getValue and compareAndSet loop, so a concurrent update makes
 * them retry rather than be lost.
 */
package app.dialogs;

import androidx.lifecycle.u0_2;
import androidx.lifecycle.ViewModelKt;

import app.analytics.ServiceLocator;
import app.analytics2.AnalyticsTracker;
import app.collections.readonly.CollectionSizeHelper;
import app.viewmodel.CoroutineScopeCloseable;

import kotlinx.coroutines.flow.FlowKt;
import com.jalromex.sleepstories.analytics.Origin;
import com.jalromex.sleepstories.data.account.AvatarRepository;
import com.jalromex.sleepstories.data.feature.FeatureFlagRepository;
import com.jalromex.sleepstories.data.filters.AccountCachingRepository;
import com.jalromex.sleepstories.data.general.AppInfoRepository;
import com.jalromex.sleepstories.data.postonboarding.PostOnboardingPopupRepository;
import com.jalromex.sleepstories.domain.popups.EndOfDemoPopUpScreen;
import com.jalromex.sleepstories.domain.popups.EndOfDemoPopUpScreenBlock;
import com.jalromex.sleepstories.domain.popups.PostOnboardingPopups;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import flow.SharingStrategy;
import flow.StateFlowFactory;

import java.util.ArrayList;

public final class PostOnboardingPopupsViewModel extends u0_2 {
    public PostOnboardingPopups popups;
    public final ServiceLocator serviceLocator;
    public final PostOnboardingPopupRepository popupRepository;
    public final AppInfoRepository appInfoRepository;
    public final AccountCachingRepository accountCachingRepository;
    public final FeatureFlagRepository featureFlagRepository;
    public final AvatarRepository avatarRepository;
    public final String tag;
    public final MutableStateFlow mutableState;
    public final StateFlow state;

    public PostOnboardingPopupsViewModel(ServiceLocator serviceLocator, PostOnboardingPopupRepository popupRepository,
            AppInfoRepository appInfoRepository, AccountCachingRepository accountCachingRepository, FeatureFlagRepository featureFlagRepository,
            AvatarRepository avatarRepository) {
        this.serviceLocator = serviceLocator;
        this.popupRepository = popupRepository;
        this.appInfoRepository = appInfoRepository;
        this.accountCachingRepository = accountCachingRepository;
        this.featureFlagRepository = featureFlagRepository;
        this.avatarRepository = avatarRepository;
        this.tag = "PostOnboardingPopupsViewModel";
        // mutableState and the exposed state both start from a default PopupViewState. With eager
        // sharing, state starts collecting at construction and follows mutableState from then on.
        this.mutableState = StateFlowFactory.create(new PopupViewState());
        kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        PopupViewState initial = new PopupViewState();
        this.state = FlowKt.stateIn(this.mutableState, scope, SharingStrategy.Companion.eagerly, initial);
    }

    /**
     * Static, and given the view model explicitly. It logs the EndOfDemoPopup action before
     * touching state, so the log happens once per call even if the update loop retries.
     */
    public static void applyEndOfDemoScreen(PostOnboardingPopupsViewModel viewModel, EndOfDemoPopUpScreen screen) {
        AnalyticsTracker.logActionWithDefaults(viewModel.serviceLocator.appAnalytics(), Origin.EndOfDemoPopup.INSTANCE, null, null, null, null, 30);
        // The new state nulls the first, third and fourth fields, keeps showSubScreen and sets the
        // end-of-demo data. Applying a screen therefore clears whatever those other fields held.
        MutableStateFlow stateFlow = viewModel.mutableState;
        Object current;
        PopupViewState popupViewState;
        String title;
        ArrayList cards;
        // Retries until the new state is applied atomically.
        do {
            // The title and cards are rebuilt on every attempt, because a failed compareAndSet
            // means another writer changed the value after getValue.
            current = stateFlow.getValue();
            popupViewState = (PopupViewState) current;
            title = screen.getTitle();
            Iterable blocks = screen.getEndOfDemoPopUpScreenBlocks();
            cards = new ArrayList<>(CollectionSizeHelper.collectionSizeOrDefault(blocks, 10));
            for (EndOfDemoPopUpScreenBlock block : (Iterable<EndOfDemoPopUpScreenBlock>) blocks) {
                String blockTitle = block.getTitle();
                String subtitle = block.getSubtitle();
                String buttonLabel = block.getActionButton().getButtonLabel();
                String buttonAction = block.getActionButton().getButtonAction();
                EndOfDemoAction action;
                // Maps the action string: "subscribe" to SUBSCRIBE, "rentals_explainer" to
                // LEARN_RENT, "limited_access_explainer" to LEARN_CONTENT, and any other string to
                // UNKNOWN. As a Java switch on a String, a null action throws
                // NullPointerException.
                switch (buttonAction) {
                    case "subscribe":
                        action = EndOfDemoAction.SUBSCRIBE;
                        break;
                    case "rentals_explainer":
                        action = EndOfDemoAction.LEARN_RENT;
                        break;
                    case "limited_access_explainer":
                        action = EndOfDemoAction.LEARN_CONTENT;
                        break;
                    default:
                        action = EndOfDemoAction.UNKNOWN;
                        break;
                }
                // Cards keep the block order, one card per block.
                cards.add(new EndOfDemoCardViewData(blockTitle, subtitle, buttonLabel, action));
            }
        } while (!stateFlow.compareAndSet(current,
                popupViewState.copy(null, new EndOfDemoPopupViewData(title, cards), null, null, popupViewState.getShowSubScreen())));
    }

    /**
     * Runs the post-onboarding load (PostOnboardingPopupsInitLoad) in this model's scope: it loads
     * the popups and shows the end-of-demo or welcome popup when one is due.
     */
    public final void checkPostOnboardingInfo() {
        // Each call starts a separate coroutine in viewModelScope, which is cancelled when the
        // view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> new PostOnboardingPopupsInitLoad(this).invoke(scope, continuation));
    }

    /**
     * Swaps in a state with the four nullable fields null and the boolean false. The loop only
     * retries if another writer changed the value between getValue and compareAndSet.
     */
    public final void resetState() {
        MutableStateFlow stateFlow;
        Object current;
        do {
            stateFlow = this.mutableState;
            current = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(current, new PopupViewState(null, null, null, null, false)));
    }
}
