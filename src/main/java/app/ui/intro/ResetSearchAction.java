/*
 * Resets the intro view model's account and onboarding fields, marks its data cache stale so it
 * reloads, and then reruns checkIntroState. The fields are cleared first, so the check runs
 * against cleared values.
 */
package app.ui.intro;

import app.intro.IntroViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetSearchAction implements Function0 {
    public final IntroViewModel host;

    public ResetSearchAction(IntroViewModel introViewModel) {
        this.host = introViewModel;
    }

    @Override
    public Object invoke() {
        this.host.accountLoaded = false;
        this.host.onboardingAvailable = false;
        this.host.accountInfo = null;
        this.host.onboarding = null;
        this.host.dataCacheManager.markCacheStaleAndReload();
        this.host.checkIntroState();
        return Unit.INSTANCE;
    }
}
