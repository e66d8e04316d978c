/*
 * Builds the empty-search screen directly against the Compose runtime: it opens a restart group,
 * emits one column node, fills it with a Lottie animation from the search_sleepypaws.json asset
 * plus a bold title and a body-style subtitle, then closes the node and group. The restart scope
 * returned at the end gets a block that carries the same i, so later recompositions re-enter this
 * method with the same flags.
 */
package app.search.ui;

import com.jalromex.sleepstories.R;

import font.FontWeight;

import layout.Arrangement;
import layout.ColumnKt;
import layout.ColumnMeasurePolicy;
import layout.PaddingModifiers;
import layout.SizeModifiers;

import lottie.LottieComposition;

import lottiecompose.LottieAnimationKt;
import lottiecompose.LottieCompositionKt;
import lottiecompose.LottieCompositionSpec;

import material.MaterialText;
import material.Typography;

import node.ComposeUiNode;
import node.UiNode;

import resources.StringResources;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import runtime.LocalValueMap;
import runtime.NodeUpdater;
import runtime.RecordComposition;

import text.TextStyle;

import textstyle.TextAlign;

import theme.AppColors;
import app.ui.compose.AppTypography;

import androidx.compose.ui.Alignment;
import ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class SearchComposablesKt {


    /**
     * i is the changed-flags word; it decides whether the body runs and is replayed on restart.
     */
    public static final void emptySearchContent(Composer composer, int i) {
        Composer impl = composer.startRestartGroup(411330924);

        // When shouldExecute declines, the else branch skips to the group end and the column is
        // not rebuilt.
        if (impl.shouldExecute(i != 0, i & 1)) {

            // main modifier for top column
            Modifier.Companion companion = Modifier.Companion.Default;
            // Full width, with 20 * 2 = 40 in the second padding slot; the trailing 13 tells
            // padding which of its value slots were given.
            Modifier columnModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(companion, 1.0f), 0.0f, 20 * 2, 0.0f, 0.0f, 13);

            // vertical column
            ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.CenterHorizontally, impl, 48);
            // Hashed key is written onto the node below through setCompositeKeyHash.
            int hashCode = Long.hashCode(impl.compositeKeyHash);

                LocalValueMap localMap = impl.currentCompositionLocalMap();

            // Materialize resolves any composed modifiers before the modifier is set on the node.
            Modifier materialized = ComposedModifierKt.materialize(impl, columnModifier);
            ComposeUiNode.Companion.getClass();
            UiNode.Constructor factory = ComposeUiNode.Companion.factory;
            impl.startReusableNode();

                // While inserting, a new node is built with the factory; otherwise the node from
                // the previous composition is reused.
                if (impl.inserting) {
                    impl.createNode(factory);
                } else {
                    impl.useNode();
                }
            // The measure policy, local map, key hash, density and modifier must be set after the
            // node is created or reused and before its children are emitted.
            NodeUpdater.set(impl, ComposeUiNode.Companion.setMeasurePolicy, measurePolicy);
            NodeUpdater.set(impl, ComposeUiNode.Companion.setLocalMap, localMap);
            NodeUpdater.setKeyHash(impl, hashCode, ComposeUiNode.Companion.setCompositeKeyHash);
            NodeUpdater.update(impl, ComposeUiNode.Companion.setDensity);
            NodeUpdater.set(impl, ComposeUiNode.Companion.setModifier, materialized);

            // lottie animation
            LottieAnimationKt.LottieAnimation((LottieComposition) LottieCompositionKt.rememberLottieComposition(
                    new LottieCompositionSpec.Asset("search_sleepypaws.json"),
                    impl, 6).getValue(),
                    SizeModifiers.width(SizeModifiers.height(companion, 173), 173), impl, 1572912);

            // Title uses the theme's titleStyle in bold with the primary text color; the subtitle
            // below reuses the same color and padding pattern but no weight override.
            String emptyTitle = StringResources.stringResource(impl, R.string.empty_search_title);
            Typography typography = AppTypography.typography;
            TextStyle storyTitle = typography.titleStyle;
            FontWeight bold = FontWeight.Bold;
            long textColor = AppColors.textPrimaryValue;
            MaterialText.text(emptyTitle, PaddingModifiers.padding(companion, 30, 41, 30, 0, 8), textColor, 0L,
                    bold, 0L, null, new TextAlign(3), 0L,
                    0, false, 0, 0, null, storyTitle, impl, 196992, 0,
                    64984);

            String emptySubtitle = StringResources.stringResource(impl, R.string.empty_search_subtitle);

                    TextStyle description = typography.bodyStyle;
            MaterialText.text(emptySubtitle, PaddingModifiers.padding(companion, 30, 10, 30, 0, 8), textColor, 0L,
                    null, 0L, null, new TextAlign(3), 0L,
                    0, false, 0, 0, null, description, impl, 384, 0,
                    65016);


                // Closes the column node opened by startReusableNode, after the animation and both
                // texts have been emitted as its children.
                impl.end(true);
            } else {
                impl.skipToGroupEnd();
            }
        // endRestartGroup can return null; only a non-null scope gets the restart block.
        RecordComposition sub = impl.endRestartGroup();
        if (sub != null) {
            // The block keeps i, so a restart replays the same flags into this method.
            sub.block = new EmptySearchContentRestart(i);
        }
    }
}
