/*
 * One function class that stands in for three small lambdas, chosen by the constructor's variant.
 */
package app.analytics;

import timber.log.Timber;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SummaryAnalyticsCallback implements Function1 {
    public final int variant;

    public SummaryAnalyticsCallback(int variant) {
        this.variant = variant;
    }

    // Variant 0 logs the failure, 1 returns its argument unchanged, any other returns Unit.
    @Override
    public final Object invoke(Object o) {
        switch (this.variant) {
            case 0:
                {
                    // Variant 0 requires a Throwable argument, and anything else throws
                    // ClassCastException; the tag set just before e() marks the line as
                    // "SummaryAnalytics".
                    Throwable th = (Throwable) o;
                    Timber.Forest appLogTree = Timber.Forest;
                    appLogTree.tag("SummaryAnalytics");
                    appLogTree.e(th);
                    return Unit.INSTANCE;
                }
            case 1:
                break;
            default:
                {
                    // Variants other than 0 and 1 drop the argument.
                    o = Unit.INSTANCE;
                    break;
                }
        }
        return o;
    }
}
