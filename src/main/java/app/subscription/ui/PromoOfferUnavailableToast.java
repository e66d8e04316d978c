package app.subscription.ui;

import android.content.Context;

import app.ui.common.ToastFactory2;

import kotlin.ResultKt;
import kotlin.Unit;

import app.subscribe.SubscribeViewModel;

/**
 * Shows the offer-unavailable promo message and then clears the purchase error, finishing in one
 * call without suspending.
 */
@yo.e_2(c = "com.jalromex.sleepstories.ui.subscription.components.SubscribeLayoutKt$SubscribeLayout$6$1$17$1", f = "SubscribeLayout.kt", l = {}, m = "invokeSuspend", v = 1)
public final class PromoOfferUnavailableToast extends yo.i_2 implements fp.p_2 {
    public final SubscribeViewModel $callbacks;
    public final Context $context;

    public PromoOfferUnavailableToast(Context context, SubscribeViewModel subscribeViewModel, wo.d_2<? super PromoOfferUnavailableToast> continuation) {
        super(2, (wo.d_2) continuation);
        this.$context = context;
        this.$callbacks = subscribeViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance through create and runs it at once with Unit.
        return ((PromoOfferUnavailableToast) (Object) create((es.e0_2) obj, (wo.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final wo.d_2<Unit> create(Object obj, wo.d_2<?> continuation) {
        return (wo.d_2<Unit>) (wo.d_2) new PromoOfferUnavailableToast(this.$context, this.$callbacks, (wo.d_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        xo.a_2 suspended = xo.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ToastFactory2.showText$default(this.$context, this.$context.getResources().getString(com.jalromex.sleepstories.R.string.promo_code_failed_offer_not_available), -1, null, 8);
        // Runs after the toast; a throw while showing it leaves the purchase error set.
        this.$callbacks.clearPurchaseError();
        return Unit.INSTANCE;
    }
}
