/*
 * Click handler that runs onContinue only while the view data's sign-up spinner is hidden, so a
 * press during sign-up is dropped; it always returns Unit.
 */
package app.ui.intro;

import com.jalromex.sleepstories.ui.intro.IntroViewData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GatedAction implements Function0 {
    public final IntroViewData viewData;
    public final Function0 onContinue;

    public GatedAction(IntroViewData introViewData, Function0 function0) {
        this.viewData = introViewData;
        this.onContinue = function0;
    }

    @Override
    public Object invoke() {
        if (!this.viewData.getShowSignUpSpinner()) {
            this.onContinue.invoke();
        }
        return Unit.INSTANCE;
    }
}
