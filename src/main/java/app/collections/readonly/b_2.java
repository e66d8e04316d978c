/*
 * A supplier where selector 0 returns WindowAreaController.a(). Any other selector obtains a Moshi
 * instance from SubscriptionPopupTriggerSharedPrefsDataSource.createMoshi().
 */
package app.collections.readonly;

import com.jalromex.sleepstories.data.subscription.SubscriptionPopupTriggerSharedPrefsDataSource;
import kotlin.jvm.functions.Function0;

public final class b_2 implements Function0 {
    public final int a;

    public b_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return WindowAreaController.a();
            default:
                return SubscriptionPopupTriggerSharedPrefsDataSource.createMoshi();
        }
    }
}
