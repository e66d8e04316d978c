/*
 * Replays a PasswordForm call with the modifier, keyboard controller, settings, view data, content
 * lambda, submit callback and change flags it captured, whenever Compose invokes it with a
 * Composer. All seven values are fixed at construction, so a replay renders the view data held
 * here and not any newer value.
 */
package passwordsetup;

import com.jalromex.sleepstories.ui.account.setnewpassword.SetNewPasswordViewData;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class SetNewPasswordContentRunner implements Function2 {
    public final Modifier modifier;
    public final SoftwareKeyboardController controller;
    public final SetNewPasswordSettings navigator;
    public final SetNewPasswordViewData viewData;
    public final Function2 content;
    public final Function0 onSubmit;
    public final int changed;

    public SetNewPasswordContentRunner(Modifier modifier, SoftwareKeyboardController controller, SetNewPasswordSettings setNewPasswordSettings, SetNewPasswordViewData setNewPasswordViewData, Function2 function2, Function0 function0, int i) {
        this.modifier = modifier;
        this.controller = controller;
        this.navigator = setNewPasswordSettings;
        this.viewData = setNewPasswordViewData;
        this.content = function2;
        this.onSubmit = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Composer argument is cast directly; the trailing Integer is unboxed and then
        // ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags get bit 0 set before updateChangedFlags, which forces the replayed form
        // to run instead of being skipped.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SetNewPasswordScreenKtKt.PasswordForm(this.modifier, this.controller, this.navigator, this.viewData, this.content, this.onSubmit, composer, flags);
        return Unit.INSTANCE;
    }
}
