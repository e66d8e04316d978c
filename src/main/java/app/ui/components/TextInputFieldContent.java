/*
 * Composes a column that holds a text input call and a line of placeholder text beneath it. Unless
 * the composer allows a skip, it emits a column layout node and builds or reuses four remembered
 * callbacks keyed on captured values. It then calls z0.b6_2.a with the current text and z0.o6_2.b
 * with placeholder. The MutableState holders are shared with the handlers it creates: the String
 * in focusState is the shown value, and textState, errorState and visibleState pick a colour and a
 * modifier value. The remembered-value reads must happen in the same order on every composition,
 * because the composer matches them by position.
 */
package app.ui.components;

import app.navigation2.ViewModelFactoryLambda;

import app.promo.LoadingAndLoginHandler;

import app.ui.compose.ThemeColors;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.TextStyle;
import b2.Colors;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.TypographyKt;

public final class TextInputFieldContent implements Function2 {
    /**
     * Passed as the second argument of the first modifier call, with verticalPadding as its
     * fourth.
     */
    public final float horizontalPadding;
    public final float verticalPadding;
    /**
     * Despite its name, this is a SoftwareKeyboardController, used both as a key and as input for
     * the first remembered callback.
     */
    public final SoftwareKeyboardController style;
    public final int maxLines;
    public final int minLines;
    public final int imeAction;
    public final Modifier modifier;
    public final Function1 onValueChange;
    public final Function1 onFocusChange;
    public final int keyboardType;
    public final Function1 onDone;
    public final boolean readOnly;
    public final String placeholder;
    public final MutableState textState;
    public final MutableState focusState;
    public final MutableState errorState;
    public final MutableState visibleState;
    public final MutableState cursorState;
    public final MutableState countState;
    public final String hint;

    public TextInputFieldContent(final float horizontalPadding, final float verticalPadding, final SoftwareKeyboardController style, final int maxLines, final int minLines, final int imeAction, final Modifier modifier, final Function1 onValueChange, final Function1 onFocusChange, final int keyboardType, final Function1 onDone, final boolean readOnly, final String placeholder, final MutableState textState, final MutableState focusState, final MutableState errorState, final MutableState visibleState, final MutableState cursorState, final MutableState countState, final String hint) {
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.style = style;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.imeAction = imeAction;
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.onFocusChange = onFocusChange;
        this.keyboardType = keyboardType;
        this.onDone = onDone;
        this.readOnly = readOnly;
        this.placeholder = placeholder;
        this.textState = textState;
        this.focusState = focusState;
        this.errorState = errorState;
        this.visibleState = visibleState;
        this.cursorState = cursorState;
        this.countState = countState;
        this.hint = hint;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        final int intValue = (int)o2;
        // Same skip rule as the other bodies: low bits equal to 2 mean nothing changed and allow a
        // skip.
        if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
            final Modifier.Companion companion = Modifier.Companion;
            final Modifier paddedModifier = e0.q2_2.j(companion, this.horizontalPadding, 0.0f, this.verticalPadding, 0.0f, 10);
            final Modifier modifier = v2.s3_2.a(paddedModifier, "inputTextField");
            // The measure policy is computed before the node is started, so it can be set on the
            // node right after creation or reuse.
            final e0.a0_2 measurePolicy = ColumnKt.columnMeasurePolicy(e0.c_2.c, u1.d_2.a_2.l, composer, 0);
            // The key hash, local map and materialized modifier are read before the node starts,
            // and the f1.i5_2 calls below write them onto it.
            final int composerKey = Long.hashCode(composer.getCompositeKeyHashCode());
            final CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            final Modifier composedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            final Function0 nodeFactory = u2.g_2.a_2.b_4;
            // the layout node can only be emitted while an applier is attached
            if (composer.getApplier() != null) {
                composer.startReusableNode();
                // A new node is created only while inserting; on recomposition the existing node
                // is reused.
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                }
                else {
                    composer.useNode();
                }
                // These setters run on every composition, after the node is created or reused and
                // before any child content.
                f1.i5_2.c(composer, u2.g_2.a_2.f_4, measurePolicy);
                f1.i5_2.c(composer, u2.g_2.a_2.e_4, localMap);
                f1.i5_2.a(composer, composerKey, u2.g_2.a_2.g);
                f1.i5_2.b(composer, u2.g_2.a_2.h);
                f1.i5_2.c(composer, u2.g_2.a_2.d_4, composedModifier);
                // Remembered values are compared against this marker to detect a slot that has
                // never been filled.
                final q_2$a_2$a emptyMarker = Composer.Companion.getEmpty();
                final SoftwareKeyboardController style = this.style;
                // Keyed on style and a constant null, so a new LoadingAndLoginHandler is built
                // only when the controller instance changes or the slot is new.
                final boolean styleChanged = composer.changed(style) | composer.changed(null);
                Object cachedStyleCallback = composer.rememberedValue();
                if (styleChanged || cachedStyleCallback == emptyMarker) {
                    cachedStyleCallback = new LoadingAndLoginHandler(1, this.style);
                    composer.updateRememberedValue(cachedStyleCallback);
                }
                final Function1 styleCallback = (Function1)cachedStyleCallback;
                // Only a constant null is a key here, so once this slot is filled it keeps the
                // same ViewModelFactoryLambda.
                final boolean keyChanged = composer.changed(null);
                Object cachedDefaultCallback = composer.rememberedValue();
                if (keyChanged || cachedDefaultCallback == emptyMarker) {
                    cachedDefaultCallback = new ViewModelFactoryLambda(1);
                    composer.updateRememberedValue(cachedDefaultCallback);
                }
                final Function1 defaultCallback = (Function1)cachedDefaultCallback;
                // The two remembered callbacks go into the first and third slots, with null
                // between them, and 42 is a fixed int argument.
                final n0.u1_2 keyboardActions = new n0.u1_2(styleCallback, null, defaultCallback, 42);
                final TextStyle textStyle = ((Typography)composer.consume(TypographyKt.getLocalTypography())).getTitleSmall();
                // maxLines, minLines and imeAction are passed in that order, together with the
                // fixed 114.
                final n0.v1_2 keyboardOptions = new n0.v1_2(this.maxLines, this.minLines, this.imeAction, 114);
                final Modifier sizedModifier = e0.h3_2.e(this.modifier, 52);
                final Function1 onValueChange = this.onValueChange;
                final boolean valueCallbackChanged = composer.changed(onValueChange);
                final Function1 onFocusChange = this.onFocusChange;
                final boolean callbacksChanged = valueCallbackChanged | composer.changed(onFocusChange);
                Object cachedFocusHandler = composer.rememberedValue();
                if (callbacksChanged || cachedFocusHandler == emptyMarker) {
                    // Only onValueChange and onFocusChange are keyed here. Swapping in different
                    // MutableState holders does not rebuild this handler.
                    cachedFocusHandler = new FocusChangeHandler2(this.onValueChange, this.onFocusChange, this.textState, this.focusState, this.errorState, this.visibleState);
                    composer.updateRememberedValue(cachedFocusHandler);
                }
                final Modifier focusModifier = z1.e_2.a(sizedModifier, (Function1)cachedFocusHandler);
                // focusState holds the String shown by the input call, read fresh on each
                // composition.
                final String text = (String)this.focusState.getValue();
                final z0.h5_2 textFieldDefaults = z0.h5_2.a;
                final long contentColor = Colors.d;
                final long containerColor = Colors.i;
                // The second colour is highlightColor when visibleState is true. Otherwise it is
                // accentColor only when textState and errorState are both false and onValueChange
                // is non-null, and neutralColor in every other case. Example: visible false, text
                // false and error true give neutral; with error false and a callback set, it
                // becomes accent.
                final z0.c1_2 colors = z0.h5_2.c(contentColor, (boolean)this.visibleState.getValue() ? ThemeColors.highlightColor : ((boolean)this.textState.getValue() || !(!(boolean)this.errorState.getValue() & this.onValueChange != null)) ? ThemeColors.neutralColor : ThemeColors.accentColor, contentColor, containerColor, containerColor, containerColor, contentColor, composer, 1572626);
                final RoundedCornerShape shape = m0.g_2.b(29);
                final int keyboardType = this.keyboardType;
                // This handler is keyed on keyboardType, two constant false values, onValueChange
                // and then onDone. focusState and countState are not keys, so passing different
                // holders keeps the earlier ones inside the existing handler.
                final boolean inputChanged = composer.changed(keyboardType) | composer.changed(false) | composer.changed(false) | composer.changed(this.onValueChange);
                final Function1 onDone = this.onDone;
                final boolean doneChanged = inputChanged | composer.changed(onDone);
                Object cachedValueHandler = composer.rememberedValue();
                if (doneChanged || cachedValueHandler == emptyMarker) {
                    cachedValueHandler = new MaxLengthTextHandler(keyboardType, this.onValueChange, onDone, this.focusState, this.countState);
                    composer.updateRememberedValue(cachedValueHandler);
                }
                // The text, the handler, the modifier chain, the style, two slot lambdas with
                // fixed keys, the keyboard options and actions, the shape and the colours all go
                // into one call. The trailing ints are fixed masks. MultiActionLambda receives
                // hint, and CheckIconLambda reads errorState, visibleState, cursorState and
                // countState.
                z0.b6_2.a(text, (Function1)cachedValueHandler, focusModifier, false, textStyle, n1.j_2.b(-793704962, new MultiActionLambda(0, this.hint), composer), n1.j_2.b(-1535200708, new CheckIconLambda(this.onValueChange, this.errorState, this.visibleState, this.cursorState, this.countState), composer), k3.u0_2.a_2.a, keyboardOptions, keyboardActions, true, 0, 0, shape, colors, composer, 817889280, 24582, 229704);
                // The first wrapper gets 0.0f when readOnly is false and errorState or
                // visibleState holds true, and 1.0f otherwise. Example: readOnly false, error
                // false and visible true give 0.0f; readOnly true gives 1.0f whatever the states
                // hold.
                final Modifier textModifier = e0.q2_2.j(com.google.android.gms.internal.play_billing.d2_2.a(companion, (!this.readOnly && (boolean)this.errorState.getValue() | (boolean)this.visibleState.getValue()) ? 0.0f : 1.0f), 18, 3, 0.0f, 0.0f, 12);
                final q3.h_2 textAlign = new q3.h_2(5);
                // Shows placeholder in contentColor with alignment value 5; 384 and 130552 are
                // fixed masks.
                z0.o6_2.b(this.placeholder, textModifier, contentColor, 0L, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 130552);
                // Closes the node opened by startReusableNode, and must stay paired with it.
                composer.endNode();
            }
            else {
                // If ComposablesKt.invalidApplier() returns, throw null raises a NullPointerException, so this branch
                // never falls through.
                ComposablesKt.invalidApplier();
                throw null;
            }
        }
        else {
            // Skipping keeps everything emitted last time, including the remembered handlers.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
