package app.ui.components;

import app.theme.ColorPalette;
import androidx.compose.runtime.MutableIntState;
import b2.Colors;

public final class ValueMappingLambda implements fp.l {
    public final int kind;
    public final Object target;

    public ValueMappingLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                // Same rule as SelectionStateLambda, but with the tint colors instead of the chip
                // colors.
                long color = ((Number) value).intValue() == ((MutableIntState) this.target).s() ? ColorPalette.selectedTint : ColorPalette.unselectedTint;
                return Colors.box(color);
            }
            default: {
                lr.u0_2 owner = (lr.u0_2) this.target;
                int index = ((Number) value).intValue();
                lr.p_2 context = owner.a_5;
                vq.d_2 resolver = context.b;
                lr.n_2 components = context.a;
                yq.b_2 id = lr.k0_2.a(resolver, index);
                // id.c picks the path: components.b(id) when it is set, otherwise vp.t_2.b over
                // components.b.
                return id.c ? components.b(id) : vp.t_2.b(components.b, id);
            }
        }
    }
}
