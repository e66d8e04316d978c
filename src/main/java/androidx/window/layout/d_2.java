/*
 * Kind 0 delegates to SafeWindowLayoutComponentProvider.e, and any other kind logs an action for
 * the intro screen through IntroViewModel's analytics and returns Unit.
 */
package androidx.window.layout;

import app.analytics2.AnalyticsTracker;

import app.intro.IntroViewModel;

import com.jalromex.sleepstories.analytics.Origin;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class d_2
implements Function0 {
    public final int a;
    public final Object b;

    public d_2(int n, Object object) {
        this.a = n;
        this.b = object;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            default: {
                // The analytics object is obtained through get() at call time, and the four null
                // arguments are passed on unchanged.
                AnalyticsTracker.logActionWithDefaults(((IntroViewModel)this.b).analytics.get(), Origin.IntroScreen.INSTANCE, null, null, null, null, 30);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        return SafeWindowLayoutComponentProvider.e((SafeWindowLayoutComponentProvider)this.b);
    }
}
