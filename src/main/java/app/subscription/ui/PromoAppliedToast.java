package app.subscription.ui;

import android.content.Context;

import app.ui.common.ToastFactory2;

import kotlin.ResultKt;
import kotlin.Unit;

import app.subscribe.SubscribeViewModel;

/**
 * Shows the promo-applied message, then clears the purchase error. The suspended marker is never
 * returned, so one call completes it.
 */
@yo.e_2(c = "com.jalromex.sleepstories.ui.subscription.components.SubscribeLayoutKt$SubscribeLayout$6$1$15$1", f = "SubscribeLayout.kt", l = {}, m = "invokeSuspend", v = 1)
public final class PromoAppliedToast extends yo.i_2 implements fp.p_2 {
    public final SubscribeViewModel $callbacks;
    public final Context $context;

    public PromoAppliedToast(Context context, SubscribeViewModel subscribeViewModel, wo.d_2<? super PromoAppliedToast> continuation) {
        super(2, (wo.d_2) continuation);
        this.$context = context;
        this.$callbacks = subscribeViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PromoAppliedToast) (Object) create((es.e0_2) obj, (wo.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final wo.d_2<Unit> create(Object obj, wo.d_2<?> continuation) {
        // Each create call builds a fresh instance holding the same context and view model.
        return (wo.d_2<Unit>) (wo.d_2) new PromoAppliedToast(this.$context, this.$callbacks, (wo.d_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        xo.a_2 suspended = xo.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ToastFactory2.showText$default(this.$context, this.$context.getResources().getString(com.jalromex.sleepstories.R.string.promo_code_successfully_applied), -1, null, 8);
        // Cleared only after the toast call returns; a throw from that call leaves the error set.
        this.$callbacks.clearPurchaseError();
        return Unit.INSTANCE;
    }
}
