/*
 * Lays out the post-onboarding popup over the whole screen. It picks phone or tablet
 * PopupDimensions and emits a full-size Box aligned top-start. Inside the Box it shows two
 * AnimatedVisibility children whose visible flag is always true. The first is a fading backdrop
 * built by DismissBackgroundLambda around onDismiss. The second, emitted after it and so drawn on
 * top, is the card from PopupCardLambda, which fades and slides horizontally in and out. The
 * dimensions, offsetState and the captured text and click values all flow into that card.
 */
package app.dialogs;

import androidx.lifecycle.z0_2;

import animation.AnimatedVisibilities;
import animation.EnterTransition;
import animation.EnterTransitionImpl;
import animation.ExitTransition;
import animation.Transitions;

import app.ui.Typography;
import app.ui.TypographyLocals;

import app.ui.components.IdentityIntFunction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.Unit;

import lambdas.ComposableLambdas;

import layout.Boxes;
import layout.FillElement;
import layout.Sizes;

import androidx.compose.ui.layout.MeasurePolicy;

import node.ComposeUiNode;
import node.LayoutNode;

import androidx.compose.runtime.Composer;
import runtime.ComposerErrors;
import runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import runtime.MutableOffsetState;
import runtime.Updater;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import ui.ModifierMaterializer;
import ui.components.DeviceUtils;

public final class PostOnboardingPopupContent implements Function2 {
    public final Function0 onDismiss;
    public final MutableOffsetState offsetState;
    public final String title;
    public final String subtitle;
    public final List items;
    public final String buttonLabel;
    public final Function0 onButtonClick;

    public PostOnboardingPopupContent(Function0 onDismiss, MutableOffsetState offsetState, String title, String subtitle, List items,
            String buttonLabel, Function0 onButtonClick) {
        this.onDismiss = onDismiss;
        this.offsetState = offsetState;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.buttonLabel = buttonLabel;
        this.onButtonClick = onButtonClick;
    }

    @Override
    public final Object invoke(Object object, Object n) {
        Composer composer = (Composer) object;
        int changed = (Integer) n;
        // Runs the body unless changed marks the inputs unchanged (low two bits equal to 2) and
        // the composer allows skipping.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            float padding = 20;
            float largePadding = 40;
            // The offset -27 goes into both dimension sets at the same position.
            float offset = -(float) 27;
            float width = 247;
            float height = 207;
            // The typography is consumed once per candidate below, so both PopupDimensions are
            // built before selectForDevice returns one. The phone set takes bodySmall; the tablet
            // set takes bodyLarge and a first value of 0.8 instead of 1.0.
            CompositionLocal typographyLocal = TypographyLocals.localTypography;
            // Picks the phone or the tablet dimensions.
            PopupDimensions dimensions = (PopupDimensions) DeviceUtils.selectForDevice(
                    new PopupDimensions(1.0F, z0_2.a(width, height), padding, ((Typography) composer.consume(typographyLocal)).bodySmall, largePadding,
                            25, padding, offset, padding, false, 10),
                    new PopupDimensions(0.8F, z0_2.a(width, height), padding, ((Typography) composer.consume(typographyLocal)).bodyLarge, 72, 50, 30,
                            offset, largePadding, true, 70),
                    composer);
            FillElement fillMaxSize = Sizes.fillMaxSizeElement;
            // The Box places children at its top-start corner; the card below fills it entirely.
            MeasurePolicy boxPolicy = Boxes.measurePolicy(Alignment.Companion.topStart, false);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ModifierMaterializer.materialize(composer, fillMaxSize);
            LayoutNode.Constructor constructor = ComposeUiNode.Companion.constructor;
            // Same applier check and node setup as any emitted layout node: create when inserting,
            // reuse otherwise, then set the policy, locals, key hash, init and modifier.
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
            Updater.set(composer, ComposeUiNode.Companion.setMeasurePolicy, boxPolicy);
            Updater.set(composer, ComposeUiNode.Companion.setLocals, locals);
            Updater.setKeyHash(composer, keyHash, ComposeUiNode.Companion.setKeyHash);
            Updater.init(composer, ComposeUiNode.Companion.init);
            Updater.set(composer, ComposeUiNode.Companion.setModifier, boxModifier);
            // The backdrop fades in and out and is emitted first, so the card covers it.
            AnimatedVisibilities.animatedVisibility(true, null, Transitions.fadeIn(null, 3), Transitions.fadeOut(null, 3), null,
                    ComposableLambdas.rememberComposableLambda(992723070, new DismissBackgroundLambda(this.onDismiss), composer), composer,
                    200064, 18);
            Modifier cardModifier = Sizes.fillMaxSize(Modifier.Companion, 1.0F);
            EnterTransition fadeIn = Transitions.fadeIn(null, 3);
            // The first read returns Composer's EMPTY marker. A new IdentityIntFunction is then
            // stored, so later recompositions reuse the same instance.
            Object slideInOffset = composer.rememberedValue();
            Composer.Companion.Empty empty = Composer.Companion.EMPTY;
            if (slideInOffset == empty) {
                slideInOffset = new IdentityIntFunction();
                composer.updateRememberedValue(slideInOffset);
            }
            // The card enters with a fade combined with a horizontal slide.
            EnterTransitionImpl enter = fadeIn.plus(Transitions.slideInHorizontally((Function1) slideInOffset));
            ExitTransition fadeOut = Transitions.fadeOut(null, 3);
            // Remembered slots are matched by call order, so this second read must stay after the
            // first for each slot to keep its own value.
            Object slideOutOffset = composer.rememberedValue();
            if (slideOutOffset == empty) {
                slideOutOffset = new IdentityIntFunction();
                composer.updateRememberedValue(slideOutOffset);
            }
            // The card fills the Box and receives the chosen dimensions, offsetState and the
            // captured texts, items and button callback.
            AnimatedVisibilities.animatedVisibility(true, cardModifier, enter, fadeOut.plus(Transitions.slideOutHorizontally((Function1) slideOutOffset)), null,
                    ComposableLambdas.rememberComposableLambda(-980122507,
                            new PopupCardLambda(dimensions, this.offsetState, this.title, this.subtitle, this.items, this.buttonLabel, this.onButtonClick),
                            composer),
                    composer, 200112, 16);
            // Closes the Box opened above.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
