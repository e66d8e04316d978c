package app.ui.components;

import kotlin.Unit;

public final class PurchaseButtonLambda implements fp.p_2 {
    public final e0.t2_2 padding;
    public final u1.j_2 modifier;
    public final float width;
    public final fp.a_2 onClick;
    public final c1.w_2 textColor;
    public final boolean enabled;
    public final String label;
    public final long price;

    public PurchaseButtonLambda(e0.t2_2 padding, u1.j_2 modifier, float width, fp.a_2 onClick, c1.w_2 textColor, boolean enabled, String label, long price) {
        this.padding = padding;
        this.modifier = modifier;
        this.width = width;
        this.onClick = onClick;
        this.textColor = textColor;
        this.enabled = enabled;
        this.label = label;
        this.price = price;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((f1.q_2) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(f1.q_2 composer, int changed) {
        if (!composer.B((changed & 1), (changed & 3) != 2)) {
            composer.v();
            return;
        }
        // The horizontal sides are always resolved as Ltr, whatever the layout direction; top and
        // bottom are always 0.
        e0.v2_2 paddingValues = new e0.v2_2(e0.q2_2.d(this.padding, t3.o_2.Ltr), 0, e0.q2_2.c(this.padding, t3.o_2.Ltr), 0);
        m0.f_2 shape = PlayerComponents.buttonShape;
        u1.j_2 buttonModifier = v2.s3_2.a(e0.h3_2.e(this.modifier, this.width), "IAP Button");
        n1.i_2 content = n1.j_2.b(-349996019, new ButtonContent2(this.price, this.label, this.enabled), composer);
        // enabled only reaches ButtonContent2; the button call itself always gets true as its
        // third argument.
        c1.h0_2.a(this.onClick, buttonModifier, true, shape, this.textColor, null, null, paddingValues, null, content, composer, 805309440, 320);
    }
}
