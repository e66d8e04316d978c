/*
 * Handles three click kinds chosen by variant. Variant 0 sets a Compose boolean state to true, and
 * 1 runs a promo callback's onAction. Any other value opens a fixed privacy-policy page in
 * WebViewActivity, started from the subscribe view model's current activity. Every path returns
 * Unit.
 */
package app.tiles;

import android.app.Activity;

import com.jalromex.sleepstories.ui.webview.WebViewActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import material.PromoCallbacks;

import androidx.compose.runtime.MutableState;

import app.subscribe.SubscribeViewModel;

public final class ClickAction2 implements Function0 {
    public final int variant;
    public final Object target;

    public ClickAction2(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                ((PromoCallbacks) this.target).onAction.invoke();
                return Unit.INSTANCE;
            default:
                Activity activity = ((SubscribeViewModel) this.target).activityHolder.current.activity;
                // When the holder has no current activity, the click does nothing instead of
                // trying to start an activity without a context.
                if (activity != null) {
                    int stability = WebViewActivity.stability;
                    activity.startActivity(WebViewActivity.Companion.createIntent(activity, "https://www.kidsapp.example/privacy-policy/?lp"));
                }
                return Unit.INSTANCE;
        }
    }
}
