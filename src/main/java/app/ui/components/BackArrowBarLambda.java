/*
 * Composable content lambda that emits a clickable box holding a back-arrow image, and clicks call
 * onBackClick. The node is emitted by hand. The box measure policy, key hash, local map and
 * materialized modifier are read first. Then the node is created or reused, its properties are
 * written, the image is composed as its child, and endNode closes it.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.ImageKt;

public final class BackArrowBarLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onBackClick;

    public BackArrowBarLambda(Modifier modifier, Function0 function0) {
        this.modifier = modifier;
        this.onBackClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // The stored modifier is combined with the "backArrow" string,
            // AppColors.buttonBackground and the value 36 through four helpers, innermost first.
            // The click handler is then applied around that result.
            Modifier arrowModifier = e0.h3_2.k(y.p_2.b(u1.p_2.a(v2.s3_2.a(this.modifier, "backArrow"), m0.g_2.a), AppColors.buttonBackground, b2.c2_2.a), 36);
            Modifier clickableModifier = y.h0_2.c(15, this.onBackClick, null, arrowModifier, false);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(u1.d_2.a_2.e, false);
            // These values come from the composer before startReusableNode and are written into
            // the node by the setters that follow it.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, clickableModifier);
            u2.g_2.r.getClass();
            Function0 nodeFactory = u2.g_2.a_2.b_4;
            // When composer.u() returns null, ComposablesKt.invalidApplier() runs and then null is thrown, so nothing
            // below is reached.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Emit the box node and set its measure policy, locals, key hash and modifier
            composer.startReusableNode();
            // createNode runs only while the composer is inserting new content. On recomposition
            // the existing node is reused through useNode.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The setters write the measure policy, the local map, the key hash and the
            // materialized modifier into the node, in that order, before the image child is
            // composed.
            f1.i5_2.c(composer, u2.g_2.a_2.f_4, measurePolicy);
            f1.i5_2.c(composer, u2.g_2.a_2.e_4, localMap);
            f1.i5_2.a(composer, keyHash, u2.g_2.a_2.g);
            f1.i5_2.b(composer, u2.g_2.a_2.h);
            f1.i5_2.c(composer, u2.g_2.a_2.d_4, materializedModifier);
            // The image uses the ic_back_arrow_v4 drawable with a null content description, on a
            // fresh Modifier sized with 26.
            ImageKt.Image(a3.c_2.a(com.jalromex.sleepstories.R.drawable.ic_back_arrow_v4, 6, composer), null,
                    e0.f2_2.d(e0.h3_2.k(Modifier.Companion, 26), -1, 0.0f, 2), null, null, 0.0f, null, composer, 440, 120);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
