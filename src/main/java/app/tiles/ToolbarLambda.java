/*
 * Serves as the callback behind two composable pieces: the restart hook for
 * TextComposables.renderText and a back button. A single field, value, carries either the message
 * String or the click Function0. The constructor used fixes kind, so invoke knows which cast is
 * valid. The button branch builds a fixed-size row node and emits the back-button drawable as an
 * Image inside it.
 */
package app.tiles;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.h3_2;

import f1.i5_2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalMap;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import v2.s3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.ImageKt;

/**
 * Callback with two modes, chosen by kind. Kind 0 redraws TextComposables.renderText with a String
 * value. Kind 1 draws a square back button whose click runs the stored Function0. The constructor's
 * int argument is not kept.
 */
public final class ToolbarLambda implements Function2 {
    /**
     * The String constructor sets kind to 0 and the Modifier/Function0 constructor sets it to 1;
     * invoke sends any value other than 0 to the button branch.
     */
    public final int kind;
    /**
     * value holds the String for kind 0 and the Function0 for kind 1. Each constructor sets kind
     * and value together, so the casts in invoke line up.
     */
    public final Object value;
    public final Modifier modifier;

    public ToolbarLambda(String value, Modifier modifier, int i) {
        this.kind = 0;
        this.value = value;
        this.modifier = modifier;
    }

    public ToolbarLambda(Modifier modifier, Function0 function0) {
        this.kind = 1;
        this.modifier = modifier;
        this.value = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier modifier2 = this.modifier;
        switch (this.kind) {
            case 0: {
                // Kind 0 re-enters renderText with the same message and modifier. obj2 is not
                // read, and flags always come from RecomposeScopeImplKt.updateChangedFlags(1).
                String message = (String) this.value;
                Composer composer = (Composer) obj;
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                TextComposables.renderText(message, modifier2, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) this.value;
                Composer composer = (Composer) obj;
                // Unlike kind 0, this branch reads obj2 as the changed bits. The first argument to
                // shouldExecute is false only when changed & 3 equals 2. So changed 2 may skip to
                // the group end, while changed 0 or 3 passes true.
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Back button: a square clickable box holding the back icon
                    Modifier menuIconModifier = s3_2.a(modifier2, "backArrow");
                    // buttonSize is passed to both sizing calls below, so changing it here changes
                    // both together.
                    float buttonSize = 57;
                    Modifier iconButtonModifier = y.h0_2.c(14, clickAction, null,
                            h3_2.p(h3_2.e(menuIconModifier, buttonSize), buttonSize), true);
                    // The 48 passed here and the 440 and 120 passed to Image are constants; none
                    // of them is derived from changed.
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(e0.c_2.a, u1.d_2.a_2.k, composer, 48);
                    int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, iconButtonModifier);
                    Function0 nodeFactory = u2.g_2.a_2.b_4;
                    // A null from composer.u() never reaches node setup. ComposablesKt.invalidApplier() runs, and then
                    // throw null raises a NullPointerException.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // Node setup runs in the same order as in renderText: start the reusable node,
                    // create or reuse it, hand the policy, local map, key hash and modifier to
                    // i5_2, emit the Image child, then call endNode.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    i5_2.c(composer, u2.g_2.a_2.f_4, measurePolicy);
                    i5_2.c(composer, u2.g_2.a_2.e_4, localMap);
                    i5_2.a(composer, compositeKeyHash, u2.g_2.a_2.g);
                    i5_2.b(composer, u2.g_2.a_2.h);
                    i5_2.c(composer, u2.g_2.a_2.d_4, materializedModifier);
                    // The Image gets a null content description and a plain Modifier.Companion.
                    // Its size and clickAction reach the node only through iconButtonModifier.
                    ImageKt.Image(a3.c_2.a(com.jalromex.sleepstories.R.drawable.ic_back_button, 6, composer), null,
                            Modifier.Companion, null, null, 0.0F, null, composer, 440, 120);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
