/*
 * For kind 0, emits one layout node that uses the Box measure policy. Inside it, c1.w6_2.b draws
 * the stored String in the Chromatica family at 12 sp with the stored FontWeight. The steps follow
 * Compose's node order: create or reuse the node, apply its settings through f1.i5_2, compose the
 * child, then end the node.
 */
package app.ui.components;

import app.ui.compose.FontFamilies;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import b2.Colors;
import f3.TextStyles;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.ComposedModifierKt;

public final class TitledContentLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * The constructor fixes kind, which decides how target and extra are cast in invoke. The
     * restart lambda of a Compose material library composable that the shrinker merged into this
     * class (kind 1, with its constructor) is taken out.
     */
    public TitledContentLambda(FontWeight fontWeight, String text) {
        this.kind = 0;
        this.target = fontWeight;
        this.extra = text;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Only kind 0 has a branch, and the one constructor always sets kind 0; any other kind
        // would return with nothing composed.
        switch (this.kind) {
            case 0: {
                FontWeight fontWeight = (FontWeight) this.target;
                String text = (String) this.extra;
                if (!composer.shouldExecute((changed & 3) != 2, (changed & 1))) {
                    composer.skipToGroupEnd();
                    return;
                }
                // f (10) fills all four slots of e0.q2_2.i.
                float f = 10;
                Modifier.Companion base = Modifier.Companion;
                Modifier boxModifier = y.p_2.b(u1.p_2.a(e0.h3_2.u(e0.q2_2.i(base, f, f, f, f), 3), m0.g_2.b(3)), b2.e1_2.c(2566982459L), b2.c2_2.a);
                // The false argument is propagateMinConstraints, so the child gets no minimum size
                // from the box.
                MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(u1.d_2.a_2.a, false);
                // keyHash, localMap and materialized are read before the node starts, because the
                // f1.i5_2 calls below apply them to that node.
                int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                Function0 factory = u2.g_2.a_2.b_4;
                // If composer.u() is null, ComposablesKt.invalidApplier() runs, and a NullPointerException follows if
                // that call returns.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                // On first composition inserting is true and factory makes a new node; later
                // passes reuse the existing node.
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                // These five calls must stay between the node's start and endNode, so that they
                // act on this node and not on its parent.
                f1.i5_2.c(composer, u2.g_2.a_2.f_4, measurePolicy);
                f1.i5_2.c(composer, u2.g_2.a_2.e_4, localMap);
                f1.i5_2.a(composer, keyHash, u2.g_2.a_2.g);
                f1.i5_2.b(composer, u2.g_2.a_2.h);
                f1.i5_2.c(composer, u2.g_2.a_2.d_4, materialized);
                // horizontal (6) and vertical (4) alternate in the four slots of e0.q2_2.i.
                float horizontal = 6;
                float vertical = 4;
                Modifier textModifier = e0.q2_2.i(base, horizontal, vertical, horizontal, vertical);
                FontFamily fontFamily = FontFamilies.chromaticaFamily;
                long fontSize = TextUnitKt.getSp(12);
                // Only fontSize, fontWeight and fontFamily are set; the other arguments are zeros
                // and a constant mask.
                TextStyle textStyle = TextStyles.create(0L, fontSize, fontWeight, fontFamily, 0L, 0, 0L, 16777177);
                c1.w6_2.b(text, textModifier, Colors.d, 0L, null, 0L, null, null, 0L, 0, false, 1, 0, textStyle, composer, 384, 24576, 114680);
                // endNode closes the node after the text, which makes the text its child.
                composer.endNode();
                return;
            }
        }
    }
}
