/*
 * Forwards accepted values by kind: zero hands them, with a ContentCombinedFunction, to
 * ContentCombinedRepository.acceptStoryResult, and any other kind hands them, with an
 * ActionHandler, to UserSubscriptionValidation.handleAction.
 */
package com.jalromex.sleepstories.data.content;

import app.ui.ActionHandler;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalromex.sleepstories.networking.restapi.billing.UserSubscriptionValidation;
import io.reactivex.rxjava3.functions.Consumer;

public final class ContentCallbackAdapter2 implements Consumer, BottomNavigationView.a_2 {
    public final int kind;
    /**
     * Its runtime type must match kind; a mismatch throws ClassCastException on the first accept.
     */
    public final Object target;

    public ContentCallbackAdapter2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ContentCombinedRepository.acceptStoryResult((ContentCombinedFunction) this.target, obj);
                return;
            default:
                UserSubscriptionValidation.handleAction((ActionHandler) this.target, obj);
                return;
        }
    }
}
