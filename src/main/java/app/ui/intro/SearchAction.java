/*
 * Function1 that routes its argument by kind. Kind 0 passes a search string on through the view
 * model's introNavigator, and any other kind hands a NetworkResponse to
 * SearchRepositoryImpl.emitAnalyticsSuccess with a SingleEmitter.
 */
package app.ui.intro;

import app.intro.IntroDependencies;
import app.intro.IntroViewModel;

import com.jalromex.sleepstories.data.account.NetworkResponse;
import com.jalromex.sleepstories.data.search.SearchRepositoryImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchAction implements Function1 {
    public final int kind;
    public final Object host;

    public SearchAction(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public Object invoke(Object o) {
        // kind 0 expects an IntroViewModel host, and any other value expects io.reactivex.rxjava3.core.SingleEmitter. A mismatch
        // throws ClassCastException.
        switch (kind) {
            case 0:
                IntroViewModel viewModel = (IntroViewModel) host;
                String s = (String) o;
                IntroDependencies deps = viewModel.introNavigator;
                // A null string becomes an empty query, so viewModelFactory always receives a
                // non-null String.
                String query = s != null ? s : "";
                Function1 exploreAction = deps.viewModelFactory;
                exploreAction.invoke(query);
                return Unit.INSTANCE;
            default:
                io.reactivex.rxjava3.core.SingleEmitter scope = (io.reactivex.rxjava3.core.SingleEmitter) host;
                NetworkResponse networkResponse = (NetworkResponse) o;
                // Unlike kind 0, this branch returns whatever emitAnalyticsSuccess returns rather
                // than Unit.
                return SearchRepositoryImpl.emitAnalyticsSuccess(scope, networkResponse);
        }
    }
}
