/*
 * Runs IntroViewModel's retry: it reads the retry action from the current UI state, performs the
 * matching step and then clears the error state. Because the switch has only a default branch,
 * every kind takes this path.
 */
package androidx.window.layout;

import app.intro.IntroAction;

import app.intro.IntroViewModel;

import com.jalromex.sleepstories.ui.intro.IntroViewData;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class e_2
implements Function0 {
    public final int a;
    public final Object b;

    public e_2(int n, Object object) {
        this.a = n;
        this.b = object;
    }

    @Override
    public final Object invoke() {
        // The retry of IntroViewModel. (The window and Compose lambdas that the shrinker merged into
        // this class, kinds 0, 2 and the rest, were taken out.)
        switch (this.a) {
            default: {
                IntroViewModel introViewModel = (IntroViewModel)this.b;
                IntroViewData introViewData = (IntroViewData)introViewModel.uiState.getValue();
                int n;
                IntroAction introAction = introViewData.getRetryAction();
                // A null action gives -1; otherwise the action's ordinal indexes retryActionMap,
                // so a mapped 1 resets and reloads, a mapped 2 calls onSignUpClicked, and any
                // other value does nothing.
                n = introAction == null ? -1 : IntroViewModel.StateOrdinalMap.retryActionMap[introAction.ordinal()];
                if (n != 1) {
                    if (n == 2) {
                        introViewModel.onSignUpClicked();
                    }
                } else {
                    // The cache manager is reset before retryCacheLoad starts.
                    introViewModel.dataCacheManager.reset();
                    introViewModel.retryCacheLoad();
                }
                introViewModel.clearErrorState();
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
