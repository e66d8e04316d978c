/*
 * Chooses the trailing icon of a text field from four shared states: focus, emptiness, password
 * visibility and validity. It tries an error image first, then a button that toggles a shown or
 * hidden password, then a success image, and otherwise draws nothing. The states are read during
 * composition, so a change to any of them recomposes this content.
 */
package app.ui.components;

import app.ui.actions.ActionWrapper;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.ImageKt;

public final class ValidationIconContent implements Function2 {
    /**
     * Tint for the two password icons only; the error and success images take none.
     */
    public final long $iconTint;
    public final Function1 $validator;
    public final boolean $isPassword;
    public final MutableState $isFocused;
    public final MutableState $isEmpty;
    public final MutableState $passwordVisible;
    public final MutableState $isValid;

    public ValidationIconContent(long iconTint, Function1 validator, boolean isPassword, MutableState isFocused,
            MutableState isEmpty, MutableState passwordVisible, MutableState isValid) {
        $iconTint = iconTint;
        $validator = validator;
        $isPassword = isPassword;
        $isFocused = isFocused;
        $isEmpty = isEmpty;
        $passwordVisible = passwordVisible;
        $isValid = isValid;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            boolean focused = (Boolean) $isFocused.getValue();
            Function1 validator = this.$validator;
            // The error icon shows only when the field is unfocused, non-empty and invalid and a
            // validator exists. It takes precedence over the password toggle.
            if (!focused && !(Boolean) $isEmpty.getValue() && validator != null && !(Boolean) $isValid.getValue()) {
                // Every branch opens its own group key, so the composer can tell them apart when
                // the chosen icon changes.
                composer.startReplaceGroup(-417065080);
                ImageKt.Image(a3.c_2.a(com.jalromex.sleepstories.R.drawable.ic_validation_error, 6, composer), "", null,
                        null, null, 0.0F, null, composer, 56, 124);
                composer.endReplaceGroup();
            } else {
                long tint = $iconTint;
                boolean isPassword = this.$isPassword;
                MutableState passwordVisible = $passwordVisible;
                q_2$a_2$a empty = Composer.Companion.getEmpty();
                // For example, a focused password field that is shown lands here even when
                // invalid, because focused = true already failed the error check.
                if (isPassword && (Boolean) passwordVisible.getValue()) {
                    composer.startReplaceGroup(-416878274);
                    Object toggle = composer.rememberedValue();
                    // The action is built only while the slot is empty, so later passes reuse the
                    // same instance.
                    if (toggle == empty) {
                        toggle = new ToggleStateAction(passwordVisible);
                        composer.updateRememberedValue(toggle);
                    }
                    z0.c2_2.a((kotlin.jvm.functions.Function0) toggle, null, false,
                            n1.j_2.b(-1858656179, new ShowPasswordIcon(tint), composer), composer, 24582);
                    composer.endReplaceGroup();
                } else if (isPassword && !(Boolean) passwordVisible.getValue()) {
                    composer.startReplaceGroup(-416311842);
                    Object toggle = composer.rememberedValue();
                    if (toggle == empty) {
                        // This branch's group keeps its own remembered slot, so its action is
                        // separate from the one in the shown-password branch. It gets variant 1
                        // and the passwordVisible state.
                        toggle = new ActionWrapper(1, passwordVisible);
                        composer.updateRememberedValue(toggle);
                    }
                    z0.c2_2.a((kotlin.jvm.functions.Function0) toggle, null, false,
                            n1.j_2.b(-1338087538, new HidePasswordIcon(tint), composer), composer, 24582);
                    composer.endReplaceGroup();
                } else {
                    // The success image also needs a validator, so a valid non-password field with
                    // $validator null shows nothing.
                    if ((Boolean) $isValid.getValue() && validator != null) {
                        composer.startReplaceGroup(-415757562);
                        ImageKt.Image(a3.c_2.a(com.jalromex.sleepstories.R.drawable.ic_validation_success, 6, composer),
                                "", null, null, null, 0.0F, null, composer, 56, 124);
                    } else {
                        // An empty group keeps startReplaceGroup and endReplaceGroup paired when
                        // no icon is drawn.
                        composer.startReplaceGroup(-426702918);
                    }
                    composer.endReplaceGroup();
                }
            }
        } else {
            // Skipping still advances past this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
