package app.landing;

import com.jalromex.sleepstories.data.model.profiles.Profile;

import kotlin.Unit;

/**
 * Redraws ProfileHeader with the captured profile, dialog flag and callbacks. Only composer comes
 * from the call.
 */
public final class ProfileStateAction implements fp.p_2 {
    public final Profile profile;
    public final f1.b2_2 showDialog;
    public final fp.a_2 onConfirm;
    public final fp.a_2 onDismiss;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        f1.q_2 composer = (f1.q_2) obj;
        ((Integer) obj2).intValue();
        // Passes the constant 49, where the sibling wrappers pass 1.
        LandingPageKt.ProfileHeader(this.profile, this.showDialog, this.onConfirm, this.onDismiss, composer, f1.j3_2.a(49));
        return Unit.INSTANCE;
    }

    public ProfileStateAction(Profile profile, f1.b2_2 showDialog, fp.a_2 onConfirm, fp.a_2 onDismiss, int i) {
        this.profile = profile;
        this.showDialog = showDialog;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }
}
