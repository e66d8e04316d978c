/*
 * Logs the ChooseAvatar analytics action for the captured view model. In normal onboarding it
 * sends the ONBOARDING tag and the V2024 group id. In edit or preview mode it sends the saved
 * args' from-menu value and leaves tag and id null.
 */
package app.onboarding;

import com.jalromex.sleepstories.analytics.Origin;
import com.jalromex.sleepstories.analytics.Tag;
import com.jalromex.sleepstories.domain.onboarding.OnboardingABGroup;

import app.analytics2.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnboardingCompleteAction implements Function0 {
    public final AvatarAndNameViewModel viewModel;

    public OnboardingCompleteAction(AvatarAndNameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        AvatarAndNameViewModel viewModel = this.viewModel;
        Tag tag;
        String argsValue;
        String id;
        // Either flag being true is enough to take the from-menu branch.
        if (!viewModel.isEditMode && !viewModel.isPreview) {
            tag = Tag.ONBOARDING;
            id = OnboardingABGroup.V2024.getId();
            argsValue = null;
        } else {
            argsValue = viewModel.savedArgs.getFromMenu();
            tag = null;
            id = null;
        }
        AnalyticsTracker.logActionWithDefaults(viewModel.preferences.appAnalytics(), Origin.ChooseAvatar.INSTANCE, null, tag, argsValue, id, 2);
        return Unit.INSTANCE;
    }
}
