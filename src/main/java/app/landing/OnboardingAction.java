/*
 * Callback that does one of three jobs, chosen by variant. Variant 0 runs a captured Function0.
 * Variant 1 returns the LayoutCoordinates held in a MutableState and refuses a null value. Any
 * other variant logs a ChooseWorld action for the captured SelectLikesViewModel.
 */
package app.landing;

import com.jalromex.sleepstories.analytics.Origin;
import com.jalromex.sleepstories.analytics.Tag;
import com.jalromex.sleepstories.domain.onboarding.OnboardingABGroup;

import app.analytics2.AnalyticsTracker;
import app.location.SelectLikesViewModel;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.jvm.functions.Function0;

public final class OnboardingAction implements Function0 {
    public final int variant;
    public final Object captured;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((kotlin.jvm.functions.Function0) this.captured).invoke();
                return Unit.INSTANCE;
            case 1:
                Object value = ((MutableState) this.captured).getValue();
                // When the state holds null, d_2.d is called with a message and a
                // KotlinNothingValueException is thrown after it. A null value therefore never
                // reaches the cast below.
                if (value == null) {
                    d0.d_2.d("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return (LayoutCoordinates) value;
            default:
                SelectLikesViewModel selectLikesViewModel = (SelectLikesViewModel) this.captured;
                Tag tag = null;
                String str = null;
                String id = null;
                // Editing or settings flows report the navigation source; onboarding reports its tag and group.
                if (selectLikesViewModel.isEditing || selectLikesViewModel.openedFromSettings) {
                    str = selectLikesViewModel.navArgs.source;
                } else {
                    Tag tag2 = Tag.ONBOARDING;
                    id = OnboardingABGroup.V2024.getId();
                    tag = tag2;
                }
                // Only one group of arguments is set. On the editing or settings path, tag and id
                // stay null and str holds the nav source. On the onboarding path, str stays null
                // while tag and id are filled.
                AnalyticsTracker.logActionWithDefaults(selectLikesViewModel.subscriptionManager.analytics(), Origin.ChooseWorld.INSTANCE, null, tag, str, id, 2);
                return Unit.INSTANCE;
        }
    }

    public OnboardingAction(int i, Object obj) {
        this.variant = i;
        this.captured = obj;
    }
}
