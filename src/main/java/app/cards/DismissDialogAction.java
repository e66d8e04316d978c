/*
 * Dismiss callback: it posts false to the view model's finish event, then uploads a session
 * summary built from the view model's session tracker, display count, session counter and ratio,
 * and returns Unit.
 */
package app.cards;

import app.analytics.SummaryAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissDialogAction implements Function0 {

    public final MemoryViewModel viewModel;

    public DismissDialogAction(MemoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final Object invoke() {
        this.viewModel.finishEvent.i(Boolean.FALSE);
        MemoryViewModel memoryViewModel = this.viewModel;
        SummaryAnalytics.uploadSummary$default(memoryViewModel.sessionTracker, false, null, null, memoryViewModel.displayCount, memoryViewModel.sessionCounter, memoryViewModel.ratio, null, null, null, 454);
        return Unit.INSTANCE;
    }
}
