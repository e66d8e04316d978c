/*
 * Serves as both an RxJava Consumer and a ValueMapper over one stored target; accept dispatches on
 * variant, and apply ignores it.
 */
package app.analytics;

import com.jalromex.sleepstories.data.search.SearchRepositoryImpl;

import app.promo.PromoActionHandler;
import io.reactivex.rxjava3.functions.Consumer;
import reactive.ValueMapper;
import search.FreeTrialPopupState;

// Single adapter for several callback interfaces; accept() picks its target by variant.
public final class MultiCallbackAdapter implements Consumer, ValueMapper {

    public final int variant;

    public final Object target;

    public MultiCallbackAdapter(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        if (this.variant != 0) {
            ((PromoActionHandler) this.target).invoke(obj);
        } else {
            ((SummaryAnalyticsCallback) this.target).invoke(obj);
        }
    }

    @Override
    public Object apply(Object obj) {
        // apply casts target to FreeTrialPopupState whatever the variant, so an adapter built
        // around another target type throws ClassCastException here; the value goes to
        // SearchRepositoryImpl's mapper together with that target.
        return SearchRepositoryImpl.invokeCustomPlaylistsMapper((FreeTrialPopupState) this.target, obj);
    }
}
