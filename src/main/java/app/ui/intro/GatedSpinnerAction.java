/*
 * Runs onContinue only when getShowSignUpSpinner is false, reading the IntroViewData given at
 * construction; while the spinner shows, the press does nothing.
 */
package app.ui.intro;

import com.jalromex.sleepstories.ui.intro.IntroViewData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GatedSpinnerAction implements Function0 {
    public final IntroViewData viewData;
    public final Function0 onContinue;

    public GatedSpinnerAction(IntroViewData introViewData, Function0 function0) {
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
