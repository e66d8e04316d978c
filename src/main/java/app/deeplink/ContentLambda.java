/*
 * Composable body for a full-screen loading view: it emits one layout node with a gradient
 * background that fills its bounds and places the global loader at its center.
 */
package app.deeplink;

import app.ui.components.LoaderComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import layout.BoxLayout;
import layout.BoxScopeInstance;
import layout.SizeModifiers;

import androidx.compose.ui.layout.MeasurePolicy;

import app.throttle.ModifierUtils;

import node.ComposeUiNode;
import node.NodeConstructor;

import runtime.Composables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import runtime.Updater;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import ui.ModifierMaterializer;

public final class ContentLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Skips only when the two low bits of changed equal 2 and the composer allows skipping;
        // for example changed 2 may skip, while changed 3 or 0 always renders.
        if (composer.shouldExecute((changed & 0b00000011) != 0b00000010, changed & 0b00000001)) {
            Modifier.Companion mod = Modifier.Companion;
            Modifier mod2 = ModifierUtils.gradientBackground(mod).then(SizeModifiers.fillMaxSize);
            // Top-start is the default alignment for children; the loader overrides it with its
            // own center alignment below.
            MeasurePolicy mPolicy = BoxLayout.boxMeasurePolicy(Alignment.Companion.TopStart, false);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap compState = composer.getCurrentCompositionLocalMap();
            Modifier innerModifier = ModifierMaterializer.materialize(composer, mod2);
            ComposeUiNode.companion.getClass();
            NodeConstructor component5 = ComposeUiNode.Companion.Constructor;
            // A node cannot be emitted without an applier, so this path calls invalidApplier and
            // throws instead of continuing.
            if (composer.getApplier() == null) {
                Composables.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // During first composition a new node is created; on recomposition the existing node
            // is reused.
            if (composer.getInserting()) {
                composer.createNode(component5);
            } else {
                composer.useNode();
            }
            // Measure policy, composition locals and key hash are set before the modifier, and the
            // loader is emitted inside the node before endNode closes it.
            Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, mPolicy);
            Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, compState);
            Updater.setKeyHash(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash);
            Updater.apply(composer, ComposeUiNode.Companion.ApplyNode);
            Updater.set(composer, ComposeUiNode.Companion.SetModifier, innerModifier);
            LoaderComposables.GlobalLoader(BoxScopeInstance.INSTANCE.align(mod, Alignment.Companion.Center), 0L, composer, 0, 2);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
