/*
 * Success callback that ignores its argument, writes one info line under the "SummaryAnalytics"
 * tag and returns Unit.
 */
package app.analytics;

import timber.log.Timber;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SummaryUploadSuccessHandler implements Function1 {

    @Override
    public final Object invoke(Object o) {
        Timber.Forest appLogTree = Timber.Forest;
        appLogTree.tag("SummaryAnalytics");
        appLogTree.i("Successfully uploaded activity summary");
        return Unit.INSTANCE;
    }
}
