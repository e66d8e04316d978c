/*
 * Composable content lambda that redraws LandingPageKt.ProfileHeader with the captured Profile,
 * the showDialog MutableState and the confirm and dismiss callbacks.
 */
package app.landing;

import com.jalromex.sleepstories.data.model.profiles.Profile;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProfileStateAction implements Function2 {
    public final Profile profile;
    public final MutableState showDialog;
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed mask here is 49 before updateChangedFlags, not the bare 1 used by most
        // content lambdas in this package. It goes to ProfileHeader unchanged by this class.
        LandingPageKt.ProfileHeader(this.profile, this.showDialog, this.onConfirm, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }

    public ProfileStateAction(Profile profile, MutableState showDialog, Function0 onConfirm, Function0 onDismiss, int i) {
        this.profile = profile;
        this.showDialog = showDialog;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }
}
