package app.ui.components;

import kotlin.Unit;

public final class KindedTargetLambda implements fp.p_2 {
    public final int kind;
    public final Object target;

    public KindedTargetLambda(int flags, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((f1.q_2) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(f1.q_2 composer, int changed) {
        // Kind 0 needs a u1.j_2 target and any other kind an n1.i_2, or the cast throws. The flags
        // argument is not kept.
        switch (this.kind) {
            case 0:
                TileComposablesKt.lockedTile((u1.j_2) this.target, composer, f1.j3_2.a(1));
                return;
            default:
                z0.s4_2.d((n1.i_2) this.target, composer, f1.j3_2.a(1));
                return;
        }
    }
}
