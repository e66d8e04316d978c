/*
 * Packs two click behaviours into one Function0, chosen by the kind given at construction. target
 * holds what that behaviour needs: a callback for kind 0, or the account settings fragment for
 * every other kind. It is cast only when the click happens.
 */
package app.dialogs;

import app.navigation.fragment.NavControllerFinder;

import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.ui.settings.subsettings.AccountSettingsFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.navigation.ActionOnlyNavDirections;

public final class ClickAction implements Function0 {
    public final int kind;
    public final Object target;

    public ClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 runs an optional callback; any other kind opens the manage-devices screen.
        switch (this.kind) {
            case 0:
                {
                    Function0 action = (Function0) this.target;
                    if (action != null) {
                        action.invoke();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Every kind other than 0 requires target to be an AccountSettingsFragment;
                    // for any other type this cast throws ClassCastException.
                    AccountSettingsFragment fragment = (AccountSettingsFragment) this.target;
                    // The directions carry only the action id, so the manage-devices screen
                    // receives no arguments.
                    NavControllerFinder.findNavController(fragment)
                            .navigate(new ActionOnlyNavDirections(R.id.action_accountSettingsFragment_to_manageDevicesFragment));
                    return Unit.INSTANCE;
                }
        }
    }
}
