package app.ui.components;

import app.subscribe.SubscribeViewModel;

import kotlin.Unit;

public final class DelayedActionWrapper implements fp.a_2 {
    public final int kind;
    public final Object target;

    public DelayedActionWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The type of target depends on kind: 0 needs an fp.a_2, 1 a SubscribeViewModel, others a
        // y0.r_2; a mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                // The promo state is reset before closing is requested.
                SubscribeViewModel viewModel = (SubscribeViewModel) this.target;
                viewModel.resetPromoState();
                viewModel.onCloseRequested();
                return Unit.INSTANCE;
            // This kind returns a Boolean rather than Unit.
            default:
                // a packed value whose two halves are both NaN counts as unspecified
                return (((y0.r_2) this.target).a() & 9223372034707292159L) != 9205357640488583168L;
        }
    }
}
