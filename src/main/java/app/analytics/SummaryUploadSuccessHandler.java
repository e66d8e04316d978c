package app.analytics;

import logging.AppLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Upload success callback. It ignores its argument and only logs under the SummaryAnalytics tag.
 */
public final class SummaryUploadSuccessHandler implements Function1 {

    @Override
    public final Object invoke(Object o) {
        AppLog.AppLogTree appLogTree = AppLog.tree;
        appLogTree.tag("SummaryAnalytics");
        appLogTree.info("Successfully uploaded activity summary");
        return Unit.INSTANCE;
    }
}
