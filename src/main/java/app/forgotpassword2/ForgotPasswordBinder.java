/*
 * Restart callback for the forgot-password layout. The Compose runtime calls invoke with a
 * Composer and an Integer, and the callback re-runs ForgotPasswordLayout with the view data and
 * the three callbacks captured at construction. The constructor's trailing int is not stored, so
 * every restart passes the same fixed flags.
 */
package app.forgotpassword2;

import com.jalromex.sleepstories.ui.account.forgotpassword.ForgotPasswordViewData;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ForgotPasswordBinder implements Function2 {
    public final ForgotPasswordViewData viewData;
    public final Function1 onChange;
    public final Function0 onAction;
    public final Function0 onOtherAction;

    public ForgotPasswordBinder(ForgotPasswordViewData forgotPasswordViewData, Function1 function1, Function0 function0, Function0 function02, int i) {
        this.viewData = forgotPasswordViewData;
        this.onChange = function1;
        this.onAction = function0;
        this.onOtherAction = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Passing 1 sets the force bit of the Compose changed flags, so the restarted call runs
        // its body instead of skipping. The Integer argument above is only null-checked through
        // getClass and is otherwise ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ForgotPasswordScreenKt.ForgotPasswordLayout(this.viewData, this.onChange, this.onAction, this.onOtherAction, composer, changed);
        return Unit.INSTANCE;
    }
}
