/*
 * Two loader composables that share one pattern. Each opens a restart group, folds the caller's
 * changed and defaults bitmasks into a dirty mask, and then either emits Compose nodes hosting a
 * Lottie composition loaded by asset name or skips to the group end. GlobalLoader nests two nodes
 * and puts the composition in the inner one; JsonLoader emits a single node sized by size. Each
 * then registers a binder holding its resolved arguments with the restart scope, so that Compose
 * can call it again.
 */
package app.ui.components;

import kotlin.jvm.functions.Function0;
import u2.g_2$a_2$a;
import u2.g_2$a_2$b;
import u2.g_2$a_2$c;
import u2.g_2$a_2$d;
import u2.g_2$a_2$e;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import b2.Colors;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.draw.ScaleKt;

public final class LoaderComposables {
    public static final void GlobalLoader(Modifier initialModifier, long effectColor, Composer composer, int changed, int defaults) {
        Modifier modifier;
        int $dirty;
        Composer composerImpl = composer.startRestartGroup(-1655443007);
        // Bit 1 of defaults means the modifier was omitted: its slot (mask 6) is treated as
        // settled, and Modifier.Companion is substituted inside the body.
        int defaultModifier = defaults & 1;
        if (defaultModifier != 0) {
            $dirty = changed | 6;
            modifier = initialModifier;
        } else if ((changed & 6) == 0) {
            modifier = initialModifier;
            $dirty = changed | (composerImpl.changed(initialModifier) ? 4 : 2);
        } else {
            modifier = initialModifier;
            $dirty = changed;
        }
        int $dirty2 = $dirty | 48;
        // Because of the |48 above, effectColor never takes part in the check. Mask 19 covers the
        // values 1, 2 and 16. Example: changed=0, defaults=0 and the same modifier give 50&19=18,
        // so the body is skipped. A new modifier gives 52&19=16, and the body runs, as it does
        // whenever bit 0 is set.
        if (composerImpl.shouldExecute(($dirty2 & 19) != 18, $dirty2 & 1)) {
            Modifier companion = Modifier.Companion;
            if (defaultModifier != 0) {
                modifier = companion;
            }
            // The effect color is always replaced by b2.c1_2.i here.
            effectColor = Colors.i;
            com.airbnb.lottie.compose.LottieCompositionResult composition$delegate = ya.b0_2.c(new ya.s_2.a_2("global_loader.lottie"), composerImpl, 6);
            Modifier fillMaxSize = e0.h3_2.c;
            Modifier modifier2 = y.p_2.b(modifier.then(fillMaxSize), effectColor, b2.c2_2.a);
            BiasAlignment topStart = u1.d_2.a_2.a;
            MeasurePolicy modifier$iv = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int $dirty$iv = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap modifier2$iv = composerImpl.getCurrentCompositionLocalMap();
            Modifier composed$iv = ComposedModifierKt.materializeModifier(composerImpl, modifier2);
            u2.g_2.r.getClass();
            Function0 constructor$iv = u2.g_2.a_2.b_4;
            // Each node follows the same steps: startReusableNode, then createNode with
            // constructor$iv while inserting, or useNode to reuse the existing node. Every such
            // start is matched by an endNode below.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor$iv);
            } else {
                composerImpl.useNode();
            }
            // The gathered measure policy, local map, key hash and materialized modifier are
            // passed to f1.i5_2 with setters from u2.g_2.a_2. The inner node reuses the same
            // setter objects in the same order.
            g_2$a_2$c set$iv = u2.g_2.a_2.f_4;
            f1.i5_2.c(composerImpl, set$iv, modifier$iv);
            g_2$a_2$e set$iv2 = u2.g_2.a_2.e_4;
            f1.i5_2.c(composerImpl, set$iv2, modifier2$iv);
            Integer num = Integer.valueOf($dirty$iv);
            g_2$a_2$b set$iv3 = u2.g_2.a_2.g;
            f1.i5_2.a(composerImpl, num, set$iv3);
            g_2$a_2$a materializer$iv = u2.g_2.a_2.h;
            f1.i5_2.b(composerImpl, materializer$iv);
            g_2$a_2$d set$iv4 = u2.g_2.a_2.d_4;
            f1.i5_2.c(composerImpl, set$iv4, composed$iv);
            e0.r_2 m2 = e0.r_2.a;
            BiasAlignment align$iv$iv = u1.d_2.a_2.e;
            Modifier loaderSizeMod = e0.h3_2.m(m2.d(companion, align$iv$iv), 200, 150);
            MeasurePolicy modifier$iv2 = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int $dirty$iv2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap modifier2$iv2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier composed$iv2 = ComposedModifierKt.materializeModifier(composerImpl, loaderSizeMod);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor$iv);
            } else {
                composerImpl.useNode();
            }
            f1.i5_2.c(composerImpl, set$iv, modifier$iv2);
            f1.i5_2.c(composerImpl, set$iv2, modifier2$iv2);
            z.o_2.a($dirty$iv2, composerImpl, set$iv3, composerImpl, materializer$iv);
            f1.i5_2.c(composerImpl, set$iv4, composed$iv2);
            Modifier loaderMod = m2.d(ScaleKt.scale(fillMaxSize, 1.0F, 1.0F), align$iv$iv);
            ya.i_2.b((com.airbnb.lottie.LottieComposition) composition$delegate.getValue(), loaderMod, composerImpl, 1572864);
            // The first endNode closes the inner node and the second closes the outer one,
            // matching the two startReusableNode calls.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // ProgressBarContent receives modifier and effectColor as they stand after the body
            // replaced them, together with the caller's original changed and defaults, not the
            // dirty mask.
            endRestartGroup.updateScope(new ProgressBarContent(modifier, effectColor, changed, defaults));
        }
    }

    public static final void JsonLoader(Modifier modifier, float size, Composer composer, int changed, int defaults) {
        Composer $composer = composer.startRestartGroup(-862017879);
        // The modifier slot is marked settled from the start, so only size is ever compared. Bit 2
        // of defaults means size was omitted: dirty becomes changed|54, and size is set to 80
        // inside the body.
        int $dirty = changed | 6;
        int $changed = defaults & 2;
        if ($changed != 0) {
            $dirty = changed | 54;
        } else if ((changed & 48) == 0) {
            $dirty |= $composer.changed(size) ? 32 : 16;
        }
        // Examples: changed=0, defaults=0 and the same size give 22&19=18, so the body is skipped;
        // a changed size gives 38&19=2, and the body runs. With defaults=2 and changed=0,
        // 54&19=18, so the body is skipped as well.
        if ($composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            if ($changed != 0) {
                size = (float) 80;
            }
            com.airbnb.lottie.compose.LottieCompositionResult composition$delegate = ya.b0_2.c(new ya.s_2.a_2("loader.json"), $composer, 6);
            Modifier.Companion companion = Modifier.Companion;
            Modifier constraints = e0.h3_2.k(companion, size);
            MeasurePolicy modifier$iv = BoxKt.maybeCachedBoxMeasurePolicy(u1.d_2.a_2.a, false);
            int $dirty$iv = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap modifier2$iv = $composer.getCurrentCompositionLocalMap();
            Modifier composed$iv = ComposedModifierKt.materializeModifier($composer, constraints);
            u2.g_2.r.getClass();
            Function0 constructor$iv = u2.g_2.a_2.b_4;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor$iv);
            } else {
                $composer.useNode();
            }
            f1.i5_2.c($composer, u2.g_2.a_2.f_4, modifier$iv);
            f1.i5_2.c($composer, u2.g_2.a_2.e_4, modifier2$iv);
            f1.i5_2.a($composer, Integer.valueOf($dirty$iv), u2.g_2.a_2.g);
            f1.i5_2.b($composer, u2.g_2.a_2.h);
            f1.i5_2.c($composer, u2.g_2.a_2.d_4, composed$iv);
            Modifier rowMod = e0.h3_2.c;
            ya.i_2.b((com.airbnb.lottie.LottieComposition) composition$delegate.getValue(), rowMod, $composer, 1572912);
            $composer.endNode();
            // After the body has run, the restart below passes Modifier.Companion; when the body
            // was skipped, it keeps the caller's modifier.
            modifier = companion;
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new JsonLoaderBinder(modifier, size, changed, defaults));
        }
    }
}
