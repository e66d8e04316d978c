package app.ui.components;

import app.subscribe.SubscribeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedActionWrapper implements Function0 {
    public final int kind;
    public final Object target;

    public DelayedActionWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The type of target depends on kind: 0 needs a Function0, 1 a SubscribeViewModel; a mismatch
        // throws ClassCastException. The Compose library lambda the shrinker merged into this class
        // (whether a packed offset is specified) is taken out.
        switch (this.kind) {
            case 0:
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                // The promo state is reset before closing is requested.
                SubscribeViewModel viewModel = (SubscribeViewModel) this.target;
                viewModel.resetPromoState();
                viewModel.onCloseRequested();
                return Unit.INSTANCE;
        }
    }
}
