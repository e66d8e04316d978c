/*
 * Builds a validated text-entry screen and the styled text field it uses. ParentalGateScreen
 * records per-parameter change bits, puts fixed fallbacks in place of the parameters flagged in
 * defaults, and keeps five boolean states across compositions. It can add an autofill modifier,
 * and it renders ParentalGateScreenContent inside AppTheme. ParentalGateInputField resolves
 * enabled, the line limits, a text color, a cursor brush and a decoration box before calling
 * n0.r_2.a. Both functions finish by storing a restart object built from the values they resolved.
 */
package app.ui.components

import app.ui.theme.AppThemeKt
import androidx.compose.ui.graphics.Color
import c0.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.codec.TextStyle
import kotlin.jvm.internal.Ref
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

/**
 * The fallback bits in defaults are 0x1 modifier, 0x4 onDismiss, 0x20 hint, 0x40 enabled, 0x80
 * readOnly, 0x100 onFocus, 0x400 minLines, 0x800 autofillType, 0x2000 maxLength and 0x10000
 * showError. The other parameters have no fallback.
 */
fun ParentalGateScreen(
    modifier: Modifier,
    onDismiss: ((String) -> Unit)?,
    title: String,
    subtitle: String,
    hint: String,
    enabled: Boolean,
    readOnly: Boolean,
    onFocus: ((String) -> Boolean)?,
    maxLines: Int,
    minLines: Int,
    autofillType: v1.q_2?,
    keyboardType: Int,
    maxLength: Int,
    onTextChanged: (String) -> Unit,
    onValidate: (String) -> Unit,
    showError: Boolean,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    val composer1 = composer.q(1230476215)
    // Bit flags recording which parameters changed since the last composition.
    val defaultModifier = defaults and 1
    var modifier1 = modifier
    // Each parameter owns a two-bit slot. The higher bit is set when composer1.L (or l, d or i)
    // returns true, and the lower bit otherwise. A defaulted parameter gets both bits: modifier
    // takes 6, and onDismiss takes 0x180 inside 0x1b0.
    val dirtyBase = if (defaultModifier != 0) changed or 6 else changed or (if (composer1.L(modifier)) 4 else 2)
    val defaultDismiss = defaults and 4
    var dirty = if (defaultDismiss != 0) {
        dirtyBase or 0x1b0
    } else {
        dirtyBase or 0x30 or (if (composer1.l(onDismiss)) 256 else 128)
    }
    dirty = dirty or (if (composer1.L(title)) 2048 else 1024)
    dirty = dirty or (if (composer1.L(subtitle)) 16384 else 8192)
    val defaultHint = defaults and 0x20
    dirty = if (defaultHint != 0) dirty or 0x30000 else dirty or (if (composer1.L(hint)) 131072 else 65536)
    val defaultEnabled = defaults and 0x40
    if (defaultEnabled != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer1.d(enabled)) 1048576 else 524288)
    }
    val defaultReadOnly = defaults and 0x80
    if (defaultReadOnly != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer1.d(readOnly)) 8388608 else 4194304)
    }
    val defaultOnFocus = defaults and 0x100
    if (defaultOnFocus != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer1.l(onFocus)) 67108864 else 33554432)
    }
    val defaultMinLines = defaults and 0x400
    var dirty1 = if (defaultMinLines != 0) {
        changed1 or 6
    } else if ((changed1 and 6) == 0) {
        changed1 or (if (composer1.i(minLines)) 4 else 2)
    } else {
        changed1
    }
    val defaultAutofill = defaults and 0x800
    if (defaultAutofill != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        // autofillType is compared by ordinal, with null mapped to -1.
        dirty1 = dirty1 or (if (composer1.i(autofillType?.ordinal ?: -1)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer1.i(keyboardType)) 256 else 128)
    }
    val defaultMaxLength = defaults and 0x2000
    if (defaultMaxLength != 0) {
        dirty1 = dirty1 or 0xc00
    } else if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composer1.i(maxLength)) 2048 else 1024)
    }
    if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (composer1.l(onTextChanged)) 16384 else 8192)
    }
    // onValidate is never compared; its slot 0x30000 is always set. A defaulted showError adds
    // 0x180000, giving 0x1b0000.
    var dirty2 = dirty1 or 0x30000
    val defaultShowError = defaults and 0x10000
    if (defaultShowError != 0) {
        dirty2 = 0x1b0000 or dirty1
    } else if ((changed1 and 0x180000) == 0) {
        dirty2 = dirty2 or (if (composer1.d(showError)) 1048576 else 524288)
    }
    var enabled1 = enabled
    var readOnly1 = readOnly
    var maxLength1 = maxLength
    var showError1 = showError
    val onDismiss1: ((String) -> Unit)?
    val onFocus1: ((String) -> Boolean)?
    val hint1: String
    val minLines1: Int
    val autofillType1: v1.q_2?
    val validate: (String) -> Unit
    // The body runs when composer1.B returns true. Its second argument is true if any masked slot
    // of dirty or dirty2 differs from 306783378. 0x36c00000 fills dirty2's upper slots, so only
    // its real parameters can differ.
    if (composer1.B(
            dirty and 1,
            (dirty and 0x12492493) != 306783378 || ((dirty2 or 0x36c00000) and 0x12492493) != 306783378
        )
    ) {
        // The fallbacks are Modifier.Companion, null callbacks, hint "Error", enabled and readOnly
        // false, minLines 0, no autofill type, maxLength 255 and showError false.
        if (defaultModifier != 0) {
            modifier1 = Modifier.Companion
        }
        onDismiss1 = if (defaultDismiss != 0) null else onDismiss
        hint1 = if (defaultHint != 0) "Error" else hint
        if (defaultEnabled != 0) {
            enabled1 = false
        }
        if (defaultReadOnly != 0) {
            readOnly1 = false
        }
        onFocus1 = if (defaultOnFocus != 0) null else onFocus
        minLines1 = if (defaultMinLines != 0) 0 else minLines
        autofillType1 = if (defaultAutofill == 0) autofillType else null
        if (defaultMaxLength != 0) {
            maxLength1 = 255
        }
        // Each remembered value follows one pattern. A new value is built and passed to
        // composer1.E only when composer1.g() returns the Composer.Companion.a marker; otherwise
        // the value g() returned is used.
        val empty = Composer.Companion.a
        var rememberedValidate = composer1.g()
        if (rememberedValidate == empty) {
            rememberedValidate = DefaultOnValidate()
            composer1.E(rememberedValidate)
        }
        validate = onValidate
        if (defaultShowError != 0) {
            showError1 = false
        }
        val keyboardController = composer1.z(LocalSoftwareKeyboardController) as v2.q3_2
        // The text lives in a Ref.ObjectRef that is reset to title on every composition, so
        // AutofillHandler and ParentalGateScreenContent share one holder.
        val text = Ref.ObjectRef<String>()
        text.element = title
        var rememberedHasBeenValid = composer1.g()
        if (rememberedHasBeenValid == empty) {
            rememberedHasBeenValid = mutableStateOf(true)
            composer1.E(rememberedHasBeenValid)
        }
        @Suppress("UNCHECKED_CAST")
        val hasBeenValid = rememberedHasBeenValid as MutableState<Boolean>
        var rememberedIsValid = composer1.g()
        if (rememberedIsValid == empty) {
            // A string length is never negative, so isValid always starts as false.
            rememberedIsValid = mutableStateOf(if (text.element.length >= 0) false else true)
            composer1.E(rememberedIsValid)
        }
        @Suppress("UNCHECKED_CAST")
        val isValid = rememberedIsValid as MutableState<Boolean>
        var rememberedNeedsInitialCheck = composer1.g()
        if (rememberedNeedsInitialCheck == empty) {
            rememberedNeedsInitialCheck = mutableStateOf(true)
            composer1.E(rememberedNeedsInitialCheck)
        }
        @Suppress("UNCHECKED_CAST")
        val needsInitialCheck = rememberedNeedsInitialCheck as MutableState<Boolean>
        var rememberedIsAutofilled = composer1.g()
        if (rememberedIsAutofilled == empty) {
            rememberedIsAutofilled = mutableStateOf(false)
            composer1.E(rememberedIsAutofilled)
        }
        @Suppress("UNCHECKED_CAST")
        val isAutofilled = rememberedIsAutofilled as MutableState<Boolean>
        var rememberedHasFocus = composer1.g()
        if (rememberedHasFocus == empty) {
            rememberedHasFocus = mutableStateOf(false)
            composer1.E(rememberedHasFocus)
        }
        @Suppress("UNCHECKED_CAST")
        val hasFocus = rememberedHasFocus as MutableState<Boolean>
        val successColor = b2.e1_2.c(4278258491L)
        // Validate a prefilled value once, on the first composition.
        if (needsInitialCheck.value && text.element != "") {
            onTextChanged.invoke(text.element)
            // Without onFocus the text counts as invalid. Example: title "1234" with onFocus
            // returning true calls onTextChanged("1234") and sets isValid and hasBeenValid to
            // true. An empty title leaves needsInitialCheck true until a composition with a
            // non-empty title.
            isValid.value = if (onFocus1 != null) onFocus1.invoke(text.element) else false
            if (isValid.value) {
                hasBeenValid.value = true
            }
            needsInitialCheck.value = false
        }
        var fieldModifier: Modifier = modifier1
        // The handler gets the same text holder, callbacks and state objects that the screen
        // content receives.
        if (autofillType1 != null) {
            val autofillTypes = listOf(autofillType1)
            val autofillHandler = AutofillHandler(
                text, onTextChanged, onFocus1, isValid, isAutofilled, hasBeenValid, needsInitialCheck
            )
            fieldModifier = u1.i_2.b(modifier1, AutofillModifier(autofillTypes, autofillHandler))
        }
        AppThemeKt.AppTheme(
            n1.j_2.b(
                -1618893989,
                ParentalGateScreenContent(
                    keyboardController, onDismiss1, minLines1, maxLines, keyboardType, fieldModifier, readOnly1,
                    text, successColor, enabled1, hint1, isAutofilled, onFocus1, validate, hasBeenValid,
                    needsInitialCheck, hasFocus, maxLength1, showError1, onTextChanged, isValid, subtitle
                ),
                composer1
            ),
            composer1,
            6
        )
    } else {
        // Defaults are not applied on this path, so the restart object repeats the caller's own
        // arguments.
        composer1.v()
        hint1 = hint
        minLines1 = minLines
        autofillType1 = autofillType
        validate = onValidate
        onDismiss1 = onDismiss
        onFocus1 = onFocus
    }
    // When composer1.W() returns an object, its d field gets a restart built from the resolved
    // values and the original changed, changed1 and defaults.
    composer1.W()?.d = ParentalGateScreenRestart(
        modifier1, onDismiss1, title, subtitle, hint1, enabled1, readOnly1, onFocus1, maxLines, minLines1,
        autofillType1, keyboardType, maxLength1, onTextChanged, validate, showError1, changed, changed1, defaults
    )
}

fun ParentalGateInputField(
    value: String,
    onValueChange: TextInputChangeListener,
    modifier: Modifier,
    enabled: Boolean,
    textStyle: TextStyle,
    leadingIcon: ((Composer, Int) -> Unit)?,
    trailingIcon: ((Composer, Int) -> Unit)?,
    visualTransformation: k3.u0_2,
    keyboardOptions: n0.v1_2,
    keyboardActions: n0.u1_2,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    shape: Shape,
    colors: z0.c1_2,
    composer: Composer,
    changed: Int,
) {
    // Uses the same two-bit slots as ParentalGateScreen. Fixed constants such as 0xc00, 0x6180000
    // and 0x6006 fill slots that are not compared.
    val composer1 = composer.q(1915723053)
    val dirty = changed or (if (composer1.L(value)) 4 else 2) or (if (composer1.l(onValueChange)) 32 else 16)
    val dirty1 = dirty or (if (composer1.L(modifier)) 256 else 128) or 0xc00 or
        (if (composer1.d(false)) 16384 else 8192) or (if (composer1.L(textStyle)) 131072 else 65536) or
        0x6180000
    val dirty2 = 0x6006 or (if (composer1.L(visualTransformation)) 32 else 16) or
        (if (composer1.L(keyboardOptions)) 256 else 128) or (if (composer1.L(keyboardActions)) 2048 else 1024) or
        0xd90000 or (if (composer1.L(shape)) 67108864 else 33554432) or
        (if (composer1.L(colors)) 536870912 else 268435456)
    var enabled1 = enabled
    var maxLines1 = maxLines
    var minLines1 = minLines
    if (composer1.B(
            dirty1 and 1,
            (dirty1 and 0x12492493) != 306783378 || (0x12492493 and dirty2) != 306783378
        )
    ) {
        composer1.v0()
        val dirty3: Int
        // If bit 0 of changed is set and composer1.c0() is false, the passed enabled, minLines and
        // maxLines stay. Otherwise they become true, 1, and 1 for a single line or Int.MAX_VALUE.
        // Both paths clear 0x70000 of dirty2.
        if ((changed and 1) != 0 && !composer1.c0()) {
            composer1.v()
            dirty3 = dirty2 and 0x70000.inv()
        } else {
            dirty3 = dirty2 and 0x70000.inv()
            enabled1 = true
            minLines1 = 1
            maxLines1 = if (singleLine) 1 else Int.MAX_VALUE
        }
        composer1.V()
        composer1.M(-218943282)
        val remembered = composer1.g()
        // When g() returns the marker, n0.u3_2.a supplies the interaction source.
        val interactionSource =
            (if (remembered == Composer.Companion.a) n0.u3_2.a(composer1) else remembered) as MutableInteractionSource
        composer1.U(false)
        composer1.M(-1531078233)
        val styleColor = textStyle.b()
        // A style color of 16L is replaced by colors.c for the current enabled state. mergedStyle
        // then applies the chosen color over textStyle.
        val textColor = if (styleColor != 16L) styleColor else (colors.c(enabled1, composer1).value as Color).a
        composer1.U(false)
        val mergedStyle = textStyle.d(TextStyle(textColor, 0L, null, null, 0L, 0, 0L, 16777214))
        val fieldModifier = e0.h3_2.a(
            z0.h5_2.b(modifier, enabled1, interactionSource, colors), z0.h5_2.c, z0.h5_2.b
        )
        val cursorBrush = b2.j2_2((colors.a(composer1).value as Color).a)
        val decorationBox = n1.j_2.b(
            2134640554,
            InputDecorationBox(
                value, enabled1, singleLine, visualTransformation, interactionSource, leadingIcon, trailingIcon,
                shape, colors
            ),
            composer1
        )
        // Shifting left by 12 moves dirty3's keyboardOptions slot 0x380 to 0x380000 and its
        // keyboardActions slot 0x1c00 to 0x1c00000, so bit 256 lands at 0x100000. dirty1
        // contributes its bits under 0xfc7e, which include the value and onValueChange slots.
        val shifted = dirty3 shl 12
        n0.r_2.a(
            value, onValueChange, fieldModifier, enabled1, mergedStyle, keyboardOptions, keyboardActions,
            singleLine, maxLines1, minLines1, visualTransformation, null, interactionSource, cursorBrush,
            decorationBox, composer1,
            (0xfc7e and dirty1) or (0x380000 and shifted) or (shifted and 0x1c00000) or 0x6000000,
            (dirty3 and 0x70) or 0x30006
        )
    } else {
        composer1.v()
    }
    // The restart object carries the resolved enabled and line limits rather than the caller's
    // arguments.
    composer1.W()?.d = ParentalGateInputFieldRestart(
        value, onValueChange, modifier, enabled1, textStyle, leadingIcon, trailingIcon, visualTransformation,
        keyboardOptions, keyboardActions, singleLine, maxLines1, minLines1, shape, colors, changed
    )
}
