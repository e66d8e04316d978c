package app.subscription.ui;

import android.content.Context;

import app.ui.common.ToastFactory2;

import kotlin.ResultKt;
import kotlin.Unit;

import app.subscribe.SubscribeViewModel;

/**
 * Shows the already-subscribed message, then clears the purchase error. It never returns the
 * suspended marker, so one call completes it.
 */
@yo.e_2(c = "com.jalromex.sleepstories.ui.subscription.components.SubscribeLayoutKt$SubscribeLayout$4$1", f = "SubscribeLayout.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AlreadySubscribedToast extends yo.i_2 implements fp.p_2 {
    public final SubscribeViewModel $callbacks;
    public final Context $context;

    public AlreadySubscribedToast(Context context, SubscribeViewModel subscribeViewModel, wo.d_2<? super AlreadySubscribedToast> continuation) {
        super(2, (wo.d_2) continuation);
        this.$context = context;
        this.$callbacks = subscribeViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AlreadySubscribedToast) (Object) create((es.e0_2) obj, (wo.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final wo.d_2<Unit> create(Object obj, wo.d_2<?> continuation) {
        return (wo.d_2<Unit>) (wo.d_2) new AlreadySubscribedToast(this.$context, this.$callbacks, (wo.d_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        xo.a_2 suspended = xo.a_2.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before any toast is shown.
        ResultKt.throwOnFailure(obj);
        ToastFactory2.showText$default(this.$context, this.$context.getResources().getString(com.jalromex.sleepstories.R.string.already_subscribed), -1, null, 8);
        // Runs only after the toast call returns; if that call throws, the error stays set.
        this.$callbacks.clearPurchaseError();
        return Unit.INSTANCE;
    }
}
