package app.interactive2;

import com.jalromex.kit.data.analytics.FrontEndGlobalAnalyticsData;
import com.jalromex.sleepstories.ui.main.MainActivity;

import fp.Function0;

import kotlin.Unit;

/**
 * Variants 0 and 1 return Unit. Any other variant returns
 * FrontEndGlobalAnalyticsData.createDefault().
 */
public final class DefaultProvider implements Function0 {
    public final int variant;

    public DefaultProvider(int i) {
        this.variant = i;
    }

    @Override // fp.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                return Unit.INSTANCE;
            default:
                return FrontEndGlobalAnalyticsData.createDefault();
        }
    }
}
