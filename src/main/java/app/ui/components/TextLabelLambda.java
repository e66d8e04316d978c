package app.ui.components;

import kotlin.Unit;

public final class TextLabelLambda implements fp.p_2 {
    public final String text;

    public TextLabelLambda(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((f1.q_2) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(f1.q_2 composer, int changed) {
        // When composer.B returns false, nothing is drawn and composer.v is called. Otherwise the
        // text is shown with every other argument 0, null or false.
        if (!composer.B((changed & 1), (changed & 3) != 2)) {
            composer.v();
        } else {
            z0.o6_2.b(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
    }
}
