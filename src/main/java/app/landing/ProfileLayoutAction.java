/*
 * Composable content lambda that redraws LandingPageKt.LandingContent with everything it captured.
 * That is the Profile, the back and settings callbacks, the row-click callback, the menu and
 * dialog MutableStates and the list of rows. Constructor order matches the call's argument order.
 */
package app.landing;

import com.jalromex.sleepstories.data.model.profiles.Profile;

import java.util.List;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProfileLayoutAction implements Function2 {
    public final Profile profile;
    public final Function0 onBack;
    public final Function0 onSettings;
    public final Function1 onRowClick;
    public final MutableState menuState;
    public final MutableState dialogState;
    public final List rows;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Passing the two MutableState objects, not their current values, lets LandingContent read
        // and change menu and dialog visibility itself. The mask is the force bit 1.
        LandingPageKt.LandingContent(this.profile, this.onBack, this.onSettings, this.onRowClick, this.menuState, this.dialogState, this.rows, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    public ProfileLayoutAction(Profile profile, Function0 onBack, Function0 onSettings, Function1 onRowClick, MutableState menuState, MutableState dialogState, List list, int i) {
        this.profile = profile;
        this.onBack = onBack;
        this.onSettings = onSettings;
        this.onRowClick = onRowClick;
        this.menuState = menuState;
        this.dialogState = dialogState;
        this.rows = list;
    }
}
