package app.subscription.ui;

import android.content.Context;

import app.ui.common.ToastFactory2;

import f1.b2_2;

import kotlin.ResultKt;
import kotlin.Unit;

import app.subscribe.SubscribeViewModel;
import app.subscribe.SubscribeViewState;

/**
 * Shows the promo error text from the current view state, then clears the purchase error. One call
 * completes it.
 */
@yo.e_2(c = "com.jalromex.sleepstories.ui.subscription.components.SubscribeLayoutKt$SubscribeLayout$6$1$14$1", f = "SubscribeLayout.kt", l = {}, m = "invokeSuspend", v = 1)
public final class PromoErrorToast extends yo.i_2 implements fp.p_2 {
    public final SubscribeViewModel $callbacks;
    public final Context $context;
    public final b2_2 $viewState$delegate;

    public PromoErrorToast(Context context, SubscribeViewModel subscribeViewModel, b2_2 mutableState, wo.d_2 continuation) {
        super(2, continuation);
        this.$context = context;
        this.$callbacks = subscribeViewModel;
        this.$viewState$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PromoErrorToast) (Object) create((es.e0_2) obj, (wo.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final wo.d_2<Unit> create(Object obj, wo.d_2<?> continuation) {
        // The new instance shares the same state holder, so it reads the state when it runs, not
        // when it is created.
        return (wo.d_2<Unit>) (wo.d_2) new PromoErrorToast(this.$context, this.$callbacks, this.$viewState$delegate, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        xo.a_2 suspended = xo.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The held value is cast to SubscribeViewState, and its showPromoErrorToast text is used
        // as the message.
        ToastFactory2.showText$default(this.$context, ((SubscribeViewState) this.$viewState$delegate.getValue()).showPromoErrorToast, -1, null, 8);
        this.$callbacks.clearPurchaseError();
        return Unit.INSTANCE;
    }
}
