/*
 * Draws a string inside a small bordered badge as a composable with its own restart group.
 * renderText records whether the string changed, then either builds the badge node with its text
 * child or skips the group. On exit it registers a kind-0 ToolbarLambda, so a recomposition calls
 * renderText again with the same string and modifier.
 */
package app.tiles;

import app.ui.m7_2;
import androidx.compose.material3.TypographyKt;
import app.ui.w6_2;

import layout.h3_2;

import androidx.compose.runtime.ScopeUpdateScope;
import f1.i5_2;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import b2.Colors;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.ComposedModifierKt;

public final class TextComposables {
    public static final void renderText(String params, Modifier modifier, Composer composer, int i) {
        Composer restartComposer = composer.startRestartGroup(645578267);
        // The string's slot gets 4 when it changed and 2 when it did not, and 0x30 is always ORed
        // in for the modifier. Example: with i 0 and the same string, dirty is 0x32 and dirty &
        // 0x13 = 18, so the first argument is false and the group may skip. A changed string gives
        // 0x34 & 0x13 = 0x10, which makes the first argument true.
        int dirty = i | (restartComposer.changed(params) ? 4 : 2) | 0x30;
        Modifier modifier3;
        if (restartComposer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Modifier.a_2 modifier4 = Modifier.Companion;
            // Small rounded badge with a thin border and horizontal padding; the text is centred inside
            Modifier badgeModifier = e0.q2_2.h(y.v_2.a(y.p_2.b(u1.p_2.a(h3_2.e(modifier4, 18), m0.g_2.a()),
                    b2.e1_2.c(4286964093L), b2.c2_2.a), 1, Colors.d, m0.g_2.a()), 4, 0.0F, 2);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(u1.d_2.a_2.a, false);
            int compositeKeyHash = Long.hashCode(restartComposer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, badgeModifier);
            Function0 nodeFactory = u2.g_2.a_2.b_4;
            // startReusableNode must be paired with endNode. createNode runs only while the
            // composer is inserting; otherwise the existing node is reused. After that,
            // measurePolicy, localMap, compositeKeyHash and materializedModifier go to i5_2 before
            // the child text is emitted.
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }
            i5_2.c(restartComposer, u2.g_2.a_2.f_4, measurePolicy);
            i5_2.c(restartComposer, u2.g_2.a_2.e_4, localMap);
            i5_2.a(restartComposer, compositeKeyHash, u2.g_2.a_2.g);
            i5_2.b(restartComposer, u2.g_2.a_2.h);
            i5_2.c(restartComposer, u2.g_2.a_2.d_4, materializedModifier);
            // dirty & 0xe passes on only the string's changed bits, leaving out the modifier's
            // forced 0x30.
            w6_2.b(params, e0.r_2.a.d(modifier4, u1.d_2.a_2.e), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle.a(((m7_2) restartComposer.consume(TypographyKt.getLocalTypography())).j, jk.a_2.A, 0L, null, null, 0L, 0L, null, null,
                            16777214),
                    restartComposer, dirty & 0xe, 0, 131068);
            restartComposer.endNode();
            // modifier3 is what the restart callback passes back in: Modifier.Companion after the
            // body runs, and the caller's modifier after a skip.
            modifier3 = modifier4;
        } else {
            restartComposer.skipToGroupEnd();
            modifier3 = modifier;
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // endRestartGroup returns null when no restart scope is needed, and in that case no
        // callback is registered.
        if (scope != null) {
            scope.updateScope(new ToolbarLambda(params, modifier3, i));
        }
    }
}
