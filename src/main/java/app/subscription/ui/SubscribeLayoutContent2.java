/*
 * Composes the body of the subscription screen. An outer column holds an inner column, which may
 * scroll, and then the legal links. The inner column stacks a header box (background image,
 * gradient layer, title), optional group tabs, the plan cards of the selected group, and the
 * promo-code link. The pager state is shared: the tabs read it and hand it to their callback, and
 * the same value picks which group's plans are shown. Every startReusableNode is paired with an
 * endNode, three of each. The click handlers are remembered in composer slots and rebuilt only
 * when their inputs change.
 */
package app.subscription.ui;

import app.ui.actions2.DispatchingCallback;

import b2.c2_2;

import app.ui.m7_2;
import androidx.compose.material3.TypographyKt;
import app.ui.w6_2;

import com.jalromex.sleepstories.domain.subscription.plandetails.SubscriptionPlanConfig;
import com.jalromex.sleepstories.domain.subscription.plandetails.SubscriptionPlanGroup;

import ui.components.DisposableUtils;

import layout.h3_2;
import layout.k3_2;

import f1.i5_2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;

import androidx.compose.ui.text.TextStyle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import nodes.NodeUpdater;

import app.subscribe.SubscribeViewState;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.ColumnKt;

public final class SubscribeLayoutContent2 implements Function2 {
    public final Function1 $onPlanSelected;
    public final Function0 $onPromoCodeClick;
    public final Function0 $onRestoreClick;
    public final Function0 $onSubscribeClick;
    public final Function0 $onTermsClick;
    /**
     * Holds the selected plan-group index. It is read for the tab highlight and for choosing which
     * group's plans to list.
     */
    public final MutableIntState $pagerState;
    /**
     * Used only inside ModifyIfLambda, so it has effect only when scrolling is not disabled.
     */
    public final ScrollState $scrollState;
    public final SubscribeLayoutSettings $styles;
    public final SubscribeViewState $uiState;

    /**
     * Three Function0 handlers come first and a fourth sits seventh. All share a type, so a swap
     * at the call site compiles but wires the wrong action.
     */
    public SubscribeLayoutContent2(Function0 function0, Function0 function02, Function0 function03, ScrollState scrollState, SubscribeViewState subscribeViewState, SubscribeLayoutSettings subscribeLayoutSettings, Function0 function04, MutableIntState pagerState, Function1 function05) {
        this.$onSubscribeClick = function0;
        this.$onRestoreClick = function02;
        this.$onTermsClick = function03;
        this.$scrollState = scrollState;
        this.$uiState = subscribeViewState;
        this.$styles = subscribeLayoutSettings;
        this.$onPromoCodeClick = function04;
        this.$pagerState = pagerState;
        this.$onPlanSelected = function05;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // With flags 2 the first argument is false and bit 0 is clear, so the composer may skip
        // and the else branch runs skipToGroupEnd. With flags 3 the first argument is true.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // Outer column: scrollable plan content on top, legal links at the bottom
            Modifier column = y.p_2.b(h3_2.c, b2.e1_2.c(4293001206L), c2_2.a);
            e0.c_2.l top = e0.c_2.c;
            BiasAlignment.a_2 start = u1.d_2.a_2.m;
            e0.a0_2 columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 48);
            // The key hash, composition locals and materialized modifier are gathered before the
            // node starts and are written to it by the setter calls that follow.
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
            Modifier column2 = ComposedModifierKt.materializeModifier(composer, column);
            u2.g_2.r.getClass();
            u2.f0_2.a factory = u2.g_2.a_2.b_4;
            // A null from composer.u() leads to ComposablesKt.invalidApplier(). If that call returns, throw null raises
            // NullPointerException.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // This node is closed by the last endNode, after LegalLinks, which keeps the links
            // inside the outer column.
            composer.startReusableNode();
            // While inserting, a new node is built from the factory; on recomposition the existing
            // node is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The setter constants fetched here are reused for the inner column and the box, so
            // they must stay declared before those blocks.
            u2.g_2.a_2.c setMeasurePolicy = u2.g_2.a_2.f_4;
            i5_2.c(composer, setMeasurePolicy, columnPolicy);
            u2.g_2.a_2.e setLocalMap = u2.g_2.a_2.e_4;
            i5_2.c(composer, setLocalMap, density);
            Integer keyHash = compositeKeyHash;
            u2.g_2.a_2.b setKeyHash = u2.g_2.a_2.g;
            i5_2.a(composer, keyHash, setKeyHash);
            u2.g_2.a_2.a nodeInit = u2.g_2.a_2.h;
            i5_2.b(composer, nodeInit);
            u2.g_2.a_2.d setModifier = u2.g_2.a_2.d_4;
            i5_2.c(composer, setModifier, column2);
            Modifier.a_2 companion = Modifier.Companion;
            // Scrolling is only applied when the check below reports false
            Modifier modifier2 = DisposableUtils.modifyIf(h3_2.d(ColumnScope.a(companion, 1.0F), 1.0F), !DisposableUtils.isScrollDisabled(composer), new ModifyIfLambda(this.$scrollState), composer, 0);
            e0.a0_2 columnPolicy2 = ColumnKt.columnMeasurePolicy(top, start, composer, 48);
            int compositeKeyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap density2 = composer.getCurrentCompositionLocalMap();
            Modifier column3 = ComposedModifierKt.materializeModifier(composer, modifier2);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            i5_2.c(composer, setMeasurePolicy, columnPolicy2);
            i5_2.c(composer, setLocalMap, density2);
            // NodeUpdater.updateKeyHash receives both the key-hash setter and the init setter, in
            // place of the two separate calls used for the outer column.
            NodeUpdater.updateKeyHash(compositeKeyHash2, composer, setKeyHash, composer, nodeInit);
            i5_2.c(composer, setModifier, column3);
            // The header box draws its children in order: image, then gradient layer, then title.
            // Each later child paints above the earlier ones.
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(u1.d_2.a_2.a, false);
            int compositeKeyHash3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap density3 = composer.getCurrentCompositionLocalMap();
            Modifier box = ComposedModifierKt.materializeModifier(composer, companion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            i5_2.c(composer, setMeasurePolicy, boxMeasurePolicy);
            i5_2.c(composer, setLocalMap, density3);
            NodeUpdater.updateKeyHash(compositeKeyHash3, composer, setKeyHash, composer, nodeInit);
            i5_2.c(composer, setModifier, box);
            // The null content description marks the image as decorative, so accessibility
            // services skip it.
            Painter painter = a3.c_2.a(com.jalromex.sleepstories.R.drawable.background_subscription, 6, composer);
            Modifier imageModifier = h3_2.d(companion, 1.0F);
            BiasAlignment topCenter = u1.d_2.a_2.h;
            ImageKt.Image(painter, null, imageModifier, topCenter, s2.j_2.a_2.a, 0.0F, null, composer, 28088, 96);
            Modifier fadeModifier = h3_2.e(h3_2.d(companion, 1.0F), 72);
            e0.r_2 boxScope = e0.r_2.a;
            // A second layer aligned to the top centre carries the gradient built from
            // SubscriptionScreenKt.gradientColors.
            BoxKt.Box(y.p_2.a(boxScope.d(fadeModifier, topCenter), b2.v0_2.a_2.b(14, SubscriptionScreenKt.gradientColors)), composer, 0);
            SubscribeViewState uiState = this.$uiState;
            String str = uiState.titleText;
            List<SubscriptionPlanGroup> subscriptionGroups = uiState.subscriptionGroups;
            // The title style comes from the theme typography read through the composition local,
            // so a theme change restyles it.
            TextStyle titleLarge = ((m7_2) composer.consume(TypographyKt.getLocalTypography())).h;
            w6_2.b(str, e0.q2_2.j(boxScope.d(companion, topCenter), 0.0F, 0.0F, 0.0F, 10, 7), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleLarge, composer, 0, 0, 131068);
            // Closes the header box; the tabs, cards and promo link below become children of the
            // inner column.
            composer.endNode();
            int size = subscriptionGroups.size();
            SubscribeLayoutSettings styles = this.$styles;
            MutableIntState pagerState = this.$pagerState;
            Object emptyMarker = Composer.Companion.getEmpty();
            // Tabs appear only with two or more groups. With one or none, the else branch opens an
            // empty group under another key so the group structure stays balanced.
            if (size > 1) {
                composer.startReplaceGroup(2146308980);
                // Tab labels are the group names in list order, so tab i stands for group i.
                List<String> list = new ArrayList<>(to.o_2.s(subscriptionGroups, 10));
                Iterator<SubscriptionPlanGroup> groups = subscriptionGroups.iterator();
                while (groups.hasNext()) {
                    list.add(groups.next().getName());
                }
                int selectedIndex = pagerState.s();
                Iterator<SubscriptionPlanGroup> it = subscriptionGroups.iterator();
                // bestIndex ends at the first group whose isBest is true, or -1 when there is
                // none. For groups [A, B(best), C] the loop stops at 1.
                int bestIndex = 0;
                while (true) {
                    if (!it.hasNext()) {
                        bestIndex = -1;
                        break;
                    }
                    if (it.next().isBest()) {
                        break;
                    }
                    bestIndex++;
                }
                Modifier tabsModifier = e0.q2_2.j(companion, 0.0F, 2, 0.0F, 0.0F, 13);
                // Remembered without any change check, so the callback is created once for this
                // slot and keeps the pagerState captured at that time.
                Object onTabSelected = composer.rememberedValue();
                if (onTabSelected == emptyMarker) {
                    onTabSelected = new DispatchingCallback(3, pagerState);
                    composer.updateRememberedValue(onTabSelected);
                }
                CacheReadyCallback.PlanGroupTabs(list, selectedIndex, (kotlin.jvm.functions.Function1) onTabSelected, styles, tabsModifier, bestIndex, composer, 24960);
            } else {
                composer.startReplaceGroup(2141992540);
            }
            composer.endReplaceGroup();
            // Guards the get below: with no groups there is nothing to list, so an empty group
            // under the shared else key is emitted instead.
            if (!subscriptionGroups.isEmpty()) {
                composer.startReplaceGroup(2146887440);
                for (SubscriptionPlanConfig config : subscriptionGroups.get(lp.f_2.m(pagerState.s(), 0, q6.d_2.h(subscriptionGroups))).getSubscriptionPlans()) {
                    k3_2.b(composer, h3_2.e(companion, 8));
                    // Bundle configs render as OneSubOffer.Bundle; every other config renders as
                    // SingleApp.
                    OneSubOffer planType = config.isBundle() ? OneSubOffer.Bundle : OneSubOffer.SingleApp;
                    String buttonMainText = config.getButtonMainText();
                    String buttonSecondaryText = config.getButtonSecondaryText();
                    String tagText = config.getTagText();
                    Function1 onPlanSelected = this.$onPlanSelected;
                    // The single | makes both change checks run on every pass, which keeps the
                    // composer's slot reads in step. The handler is rebuilt when either the
                    // selection callback or the config instance changes.
                    boolean changed = composer.changed(onPlanSelected) | composer.changedInstance(config);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == emptyMarker) {
                        onClick = new e.g_2(1, onPlanSelected, config);
                        composer.updateRememberedValue(onClick);
                    }
                    SubscriptionCard.show(planType, buttonMainText, buttonSecondaryText, tagText, (kotlin.jvm.functions.Function0) onClick, styles, null, composer, 0);
                }
            } else {
                composer.startReplaceGroup(2141992540);
            }
            composer.endReplaceGroup();
            k3_2.b(composer, h3_2.e(companion, 8));
            k3_2.b(composer, ColumnScope.a(companion, 1.0F));
            Function0 onPromoCodeClick = this.$onPromoCodeClick;
            // The promo click wrapper is rebuilt only when onPromoCodeClick changes.
            // ConditionalAction with id 0 simply calls it and returns Unit.
            boolean promoChanged = composer.changed(onPromoCodeClick);
            Object promoClick = composer.rememberedValue();
            if (promoChanged || promoClick == emptyMarker) {
                promoClick = new ConditionalAction(0, onPromoCodeClick);
                composer.updateRememberedValue(promoClick);
            }
            Modifier modifier = y.h0_2.c(15, (kotlin.jvm.functions.Function0) promoClick, null, companion, false);
            String str2 = a3.g_2.c(composer, com.jalromex.sleepstories.R.string.i_have_a_promo_code);
            TextStyle labelLarge = ((m7_2) composer.consume(TypographyKt.getLocalTypography())).n;
            long textColor = b2.e1_2.c(4278258491L);
            q3.h_2 alignment = new q3.h_2(3);
            w6_2.b(str2, modifier, textColor, 0L, null, 0L, q3.i_2.c, alignment, 0L, 0, false, 0, 0, labelLarge, composer, 805306752, 0, 129528);
            k3_2.b(composer, h3_2.e(companion, 12));
            // Closes the inner column. LegalLinks comes after it, so the links sit in the outer
            // column, outside the part that may scroll.
            composer.endNode();
            // LegalLinks gets subscribe, restore and terms in its primary, secondary and tertiary
            // positions, with a null modifier.
            LegalLinksKt.LegalLinks(this.$onSubscribeClick, this.$onRestoreClick, this.$onTermsClick, null, composer, 0, 8);
            // Closes the outer column, leaving no node open from this method.
            composer.endNode();
        } else {
            // When skipping, none of the nodes above are touched and the earlier output stays in
            // place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
