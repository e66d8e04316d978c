package app.ui.components;

import kotlin.Unit;

/**
 * Wraps an fp.a_2 callback. $variant decides whether a null $onClick is tolerated.
 */
public final class ActionInvoker implements fp.a_2 {
    public final int $variant;
    public final fp.a_2 $onClick;

    public ActionInvoker(int variant, fp.a_2 onClick) {
        $variant = variant;
        $onClick = onClick;
    }

    @Override
    public final Object invoke() {
        switch ($variant) {
            case 0:
                {
                    // Variant 0 tolerates a missing callback.
                    fp.a_2 onClick = this.$onClick;
                    if (onClick != null) {
                        onClick.invoke();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Every nonzero variant calls $onClick with no null check, so it must be
                    // non-null here.
                    this.$onClick.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
