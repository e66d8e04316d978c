/*
 * Composes a purchase button. It builds padding from this.padding, a modifier from modifier and
 * width, and a content lambda around ButtonContent2. It then passes these, together with onClick,
 * textColor and PlayerComponents.buttonShape, to c1.h0_2.a.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PurchaseButtonLambda implements Function2 {
    public final PaddingValues padding;
    public final Modifier modifier;
    public final float width;
    public final Function0 onClick;
    public final c1.w_2 textColor;
    public final boolean enabled;
    public final String label;
    public final long price;

    public PurchaseButtonLambda(PaddingValues padding, Modifier modifier, float width, Function0 onClick, c1.w_2 textColor, boolean enabled, String label, long price) {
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
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if (!composer.shouldExecute((changed & 3) != 2, (changed & 1))) {
            composer.skipToGroupEnd();
            return;
        }
        // Slots one and three take this.padding's values read through e0.q2_2.d and .c, always for
        // LayoutDirection.Ltr whatever the real layout direction. Slots two and four are 0.
        PaddingValues paddingValues = new PaddingValues(e0.q2_2.d(this.padding, LayoutDirection.Ltr), 0, e0.q2_2.c(this.padding, LayoutDirection.Ltr), 0);
        RoundedCornerShape shape = PlayerComponents.buttonShape;
        Modifier buttonModifier = v2.s3_2.a(e0.h3_2.e(this.modifier, this.width), "IAP Button");
        ComposableLambda content = n1.j_2.b(-349996019, new ButtonContent2(this.price, this.label, this.enabled), composer);
        // price, label and enabled go only into ButtonContent2. The third argument of c1.h0_2.a is
        // always true, so enabled does not reach that call directly.
        c1.h0_2.a(this.onClick, buttonModifier, true, shape, this.textColor, null, null, paddingValues, null, content, composer, 805309440, 320);
    }
}
