/*
 * Logs errors from Resource results under the owning view model's tag and returns Unit for every
 * input.
 */
package app.search;

import timber.log.Timber;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import ui.components.Resource;

public final class ResultLogger implements Function1 {

    public final SearchViewModel owner;

    public ResultLogger(SearchViewModel searchViewModel) {
        this.owner = searchViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-Resource argument throws ClassCastException.
        Resource resource = (Resource) obj;
        // Other Resource kinds pass through without logging.
        if (resource instanceof Resource.ContentError) {
            Timber.Forest appLog = Timber.Forest;
            appLog.tag(this.owner.getTag());
            appLog.e(((Resource.ContentError) resource).error);
        }
        return Unit.INSTANCE;
    }
}
