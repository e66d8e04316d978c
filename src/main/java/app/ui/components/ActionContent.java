package app.ui.components;

import app.subscription.ui.InfoTextKt;

import kotlin.Unit;

/**
 * Two contents in one class. Variant 0 keeps an fp.a_2 in $target, and variant 1 keeps a u1.j_2.
 * invoke casts $target according to $variant, so each constructor must match its variant.
 */
public final class ActionContent implements fp.p_2 {
    public final int $variant;
    public final Object $target;
    public final String $label;

    public ActionContent(String label, fp.a_2 onClick) {
        $variant = 0;
        $target = onClick;
        $label = label;
    }

    public ActionContent(String label, u1.j_2 modifier, int changed) {
        $variant = 1;
        $label = label;
        $target = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch ($variant) {
            case 0:
                {
                    // Text button around the click callback.
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) $target;
                    f1.q_2 composer = (f1.q_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.B(changed & 1, (changed & 3) != 2)) {
                        // The DelegatingAction is rebuilt only when onClick changes or nothing is
                        // stored yet.
                        boolean onClickChanged = composer.L(onClick);
                        Object action = composer.g();
                        if (onClickChanged || action == f1.q_2.a_2.a) {
                            action = new DelegatingAction(0, onClick);
                            composer.E(action);
                        }
                        c1.h0_2.c((kotlin.jvm.functions.Function0) action, null, false, null, null, null,
                                n1.j_2.b(-2141582766, new TextButtonLabel($label), composer), composer, 805306368);
                    } else {
                        composer.v();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    u1.j_2 modifier = (u1.j_2) $target;
                    f1.q_2 composer = (f1.q_2) composerArg;
                    // Flags always come from the constant 1.
                    int flags = f1.j3_2.a(1);
                    InfoTextKt.InfoText($label, modifier, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
