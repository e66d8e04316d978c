package app.ui.components;

import kotlin.Unit;

public final class ModifiedClickableLambda implements fp.p_2 {
    public final u1.j_2 modifier;
    public final String label;
    public final fp.a_2 onClick;
    public final int changed;
    public final int mask;

    /**
     * The constructor takes changed and mask first, unlike the field order.
     */
    public ModifiedClickableLambda(int changed, int mask, fp.a_2 onClick, String label, u1.j_2 modifier) {
        this.modifier = modifier;
        this.label = label;
        this.onClick = onClick;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((f1.q_2) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(f1.q_2 composer, int changed) {
        // Only changed gets its low bit set; mask goes on as is, and the incoming changed is not
        // used.
        ErrorViews.errorButton(f1.j3_2.a(this.changed | 1), this.mask, composer, this.onClick, this.label, this.modifier);
    }
}
