/*
 * Restart callback that re-runs ForgotPasswordContent with the modifier, form settings, keyboard
 * controller, view data and two callbacks captured when it was built. The Compose runtime invokes
 * it with the current Composer, and the Integer argument is only null-checked.
 */
package app.forgotpassword2;

import com.jalromex.sleepstories.ui.account.forgotpassword.ForgotPasswordViewData;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class ForgotPasswordContentBinder implements Function2 {
    public final Modifier modifier;
    public final ContentSettings formState;
    public final SoftwareKeyboardController keyboard;
    public final ForgotPasswordViewData viewData;
    public final Function1 onChange;
    public final Function0 onAction;
    /**
     * Changed flags from the first call, kept so that a restart reports the same parameter
     * information as that call.
     */
    public final int changedFlags;

    public ForgotPasswordContentBinder(Modifier modifier, ContentSettings formState, SoftwareKeyboardController keyboard, ForgotPasswordViewData forgotPasswordViewData, Function1 function1, Function0 function0, int i) {
        this.modifier = modifier;
        this.formState = formState;
        this.keyboard = keyboard;
        this.viewData = forgotPasswordViewData;
        this.onChange = function1;
        this.onAction = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORing in 1 adds the force bit to the stored flags before updateChangedFlags processes
        // them. For example, stored flags 0b0110 become 0b0111, so the restart cannot be skipped,
        // and the per-parameter bits are still passed through.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ForgotPasswordScreenKt.ForgotPasswordContent(this.modifier, this.formState, this.keyboard, this.viewData, this.onChange, this.onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
