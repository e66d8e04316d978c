/*
 * Emits the join section card as raw Compose layout nodes: a Box holding a Column of optional
 * title and subtitle text, plus an optional join button pinned to the Box's bottom centre. The
 * card fills the width, is 200 tall on tablets and 150 on phones, and is inset horizontally. Each
 * node is built the same way: read the key hash, locals and materialized modifier, start a
 * reusable node, create it when inserting or reuse it otherwise, then set the measure policy,
 * locals, key hash, init and modifier. The two endNode calls must close the Column first and the
 * Box second.
 */
package app.dialogs;

import app.ui.Texts;

import com.jalromex.sleepstories.R;

import compose.NodeUpdates;

import font.FontFamily;
import font.FontWeight;

import foundation.Backgrounds;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import graphics.ColorUtils;

import kotlin.Unit;

import layout.Arrangements;
import layout.BoxScopeInstance;
import layout.Boxes;
import layout.ColumnMeasurePolicy;
import layout.Columns;
import layout.FontFamilyFactory;
import layout.LayoutUtils;
import layout.Paddings;
import layout.Sizes;

import androidx.compose.ui.layout.MeasurePolicy;

import node.ComposeUiNode;
import node.LayoutNode;

import paragraph.TextAlign;

import androidx.compose.runtime.Composer;
import runtime.ComposerErrors;
import androidx.compose.runtime.CompositionLocalMap;
import runtime.Updater;

import shape.CornerShapes;

import textstyle.TextStyle;

import androidx.compose.ui.unit.TextUnitKt;

import theme.AppFonts;

import androidx.compose.ui.Alignment;
import ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import ui.ModifierMaterializer;
import ui.components.DeviceUtils;

public final class JoinSectionLambda implements Function2 {
    public final Modifier modifier;
    public final String buttonLabel;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;

    public JoinSectionLambda(Modifier modifier, String buttonLabel, String title, String subtitle, Function0 onClick) {
        this.modifier = modifier;
        this.buttonLabel = buttonLabel;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int changed = (Integer) object2;
        // Bits 0 and 1 of changed equal 2 only when the inputs are marked unchanged, which is the
        // one case where the body may be skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            boolean tablet = DeviceUtils.isTablet(composer);
            // Tablets are inset 50 on the left and right, phones 12; top and bottom get 0.
            float horizontalInset = tablet ? (float) 50 : 12;
            Modifier sized = Paddings.paddingDefault(Sizes.height(Sizes.fillMaxWidth(this.modifier, 1.0F), tablet ? 200 : 150),
                    horizontalInset, 0.0F, horizontalInset, 0.0F, 10);
            long cardColor = ColorUtils.color(4294044159L);
            // This value is shared by the card's corner radius and by the tablet-only spacer
            // between title and subtitle.
            float smallSize = 12;
            Modifier card = Backgrounds.background(sized, cardColor, CornerShapes.rounded(smallSize));
            MeasurePolicy boxPolicy = Boxes.measurePolicy(Alignment.Companion.center, false);
            // The key hash, locals and materialized modifier are read before the node starts, then
            // written to it by the setters below.
            int boxKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ModifierMaterializer.materialize(composer, card);
            LayoutNode.Constructor constructor = ComposeUiNode.Companion.constructor;
            // Node emission needs an applier. Without one, invalidApplier reports the problem, and
            // if that call returns, throw null stops the method with a NullPointerException.
            if (composer.getApplier() == null) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A new node is created only while the composer is inserting; on recomposition the
            // node already in the tree is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUiNode.Companion.MeasurePolicySetter setMeasurePolicy = ComposeUiNode.Companion.setMeasurePolicy;
            Updater.set(composer, setMeasurePolicy, boxPolicy);
            ComposeUiNode.Companion.LocalsSetter setLocals = ComposeUiNode.Companion.setLocals;
            Updater.set(composer, setLocals, boxLocals);
            Integer boxKeyHashValue = boxKeyHash;
            ComposeUiNode.Companion.KeyHashSetter setKeyHash = ComposeUiNode.Companion.setKeyHash;
            Updater.setKeyHash(composer, boxKeyHashValue, setKeyHash);
            ComposeUiNode.Companion.InitAction init = ComposeUiNode.Companion.init;
            Updater.init(composer, init);
            ComposeUiNode.Companion.ModifierSetter setModifier = ComposeUiNode.Companion.setModifier;
            Updater.set(composer, setModifier, boxModifier);
            Modifier.Companion companion = Modifier.Companion;
            Modifier columnBase = Sizes.fillMaxSize(companion, 1.0F);
            float topPadding = 16;
            float bottomPadding = 8;
            float horizontalPadding = 20;
            // The column is padded 20 on the left and right, 16 at the top and 8 at the bottom
            // inside the card.
            Modifier columnPadded = Paddings.padding(columnBase, horizontalPadding, topPadding, horizontalPadding, bottomPadding);
            ColumnMeasurePolicy columnPolicy = Columns.measurePolicy(Arrangements.top, Alignment.Companion.centerHorizontally, composer, 48);
            int columnKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ModifierMaterializer.materialize(composer, columnPadded);
            if (composer.getApplier() == null) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, columnPolicy);
            Updater.set(composer, setLocals, columnLocals);
            // Passes the same key-hash setter and init action the Box used, here through
            // NodeUpdates.
            NodeUpdates.applyKeyHash(columnKeyHash, composer, setKeyHash, composer, init);
            Updater.set(composer, setModifier, columnModifier);
            String titleText = this.title;
            // Each branch opens a replace group with its own key: 1662068 for a null title,
            // 1662069 otherwise. Toggling the title then replaces that group's content instead of
            // misreading the slots that follow.
            if (titleText == null) {
                composer.startReplaceGroup(1662068);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1662069);
                FontFamily titleFont = AppFonts.title;
                FontWeight titleWeight = FontWeight.BOLD;
                // The title is 26 sp on tablets and 14 sp on phones. The style sets BOLD, while
                // SEMI_BOLD is also passed as the text's own weight argument.
                long titleSize = tablet ? TextUnitKt.getSp(26) : TextUnitKt.getSp(14);
                TextStyle titleStyle = new TextStyle(0L, titleSize, titleWeight, titleFont, 0L, 0, 0L, 16777177);
                FontWeight textWeight = FontWeight.SEMI_BOLD;
                Texts.text(titleText, companion, ColorUtils.color(4278258491L), 0L, textWeight, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0,
                        titleStyle, composer, 1573296, 0, 129976);
                Unit unit = Unit.INSTANCE;
                composer.endReplaceGroup();
            }
            // Tablets add a 12-high spacer. Phones open an empty group under a different key, so
            // the group structure stays consistent.
            if (tablet) {
                composer.startReplaceGroup(2236375);
                LayoutUtils.spacer(composer, Sizes.height(companion, smallSize));
            } else {
                composer.startReplaceGroup(-3239992);
            }
            composer.endReplaceGroup();
            String subtitleText = this.subtitle;
            if (subtitleText == null) {
                composer.startReplaceGroup(2360157);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2360158);
                // Only a top padding of 4 separates the subtitle from what is above it.
                Modifier subtitleModifier = Paddings.paddingDefault(companion, 0.0F, 4, 0.0F, 0.0F, 13);
                // The subtitle is 18 sp on tablets and 12 sp on phones, in the regular font
                // resource at weight 400.
                long subtitleSize = tablet ? TextUnitKt.getSp(18) : TextUnitKt.getSp(12);
                FontFamily regularFont = FontFamilyFactory.create(LayoutUtils.font(R.font.poppins_regular, null, 14));
                FontWeight regularWeight = new FontWeight(400);
                long textColor = ColorUtils.color(4278258491L);
                TextStyle subtitleStyle = new TextStyle(textColor, subtitleSize, regularWeight, regularFont, 0L, 0, 0L, 16777176);
                Texts.text(subtitleText, subtitleModifier, ColorUtils.color(4278258491L), 0L, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0,
                        subtitleStyle, composer, 432, 0, 130040);
                Unit unit = Unit.INSTANCE;
                composer.endReplaceGroup();
            }
            // An 8-high spacer, the same value as the column's bottom padding, ends the column
            // content.
            LayoutUtils.spacer(composer, Sizes.height(companion, bottomPadding));
            // Closes the Column, so the button below becomes a direct child of the Box and can use
            // Box alignment.
            composer.endNode();
            String label = this.buttonLabel;
            if (label == null) {
                composer.startReplaceGroup(1654744667);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1654744668);
                BiasAlignment bottomCenter = Alignment.Companion.bottomCenter;
                // The button is aligned to the Box's bottom centre and lifted 16 from its lower
                // edge by a bottom padding that reuses topPadding's value.
                Modifier buttonModifier = Paddings.paddingDefault(BoxScopeInstance.INSTANCE.align(companion, bottomCenter), 0.0F, 0.0F, 0.0F, topPadding, 7);
                // The join button carries the fixed test tag "Demo join button" and false as its
                // last flag.
                EndOfDemoComposablesKt.showActionButton(24576, composer, this.onClick, label, "Demo join button", buttonModifier, false);
                Unit unit = Unit.INSTANCE;
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
