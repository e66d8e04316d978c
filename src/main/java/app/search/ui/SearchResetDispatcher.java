/*
 * Performs one of two actions chosen by kind: kind 0 resets a search view model, and any other
 * kind runs the payload as a Function0.
 */
package app.search.ui;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.search.ScreenState;
import viewmodel.SearchViewModel;

public final class SearchResetDispatcher implements Function0 {
    public final int kind;
    public final Object payload;

    public SearchResetDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                final SearchViewModel viewModel = (SearchViewModel) this.payload;
                // Clears the pending query and returns to the initial state before clearing
                // filters, then flushes the analytics tracker so events queued so far are sent.
                viewModel.pendingQuery = "";
                viewModel.setState(ScreenState.InitialState.INSTANCE);
                viewModel.clearFilters();
                viewModel.analytics.tracker().flush();
                return Unit.INSTANCE;
            // Any nonzero kind expects a Function0 payload; another type fails the cast.
            default:
                ((Function0) this.payload).invoke();
                return Unit.INSTANCE;
        }
    }
}
