/*
 * No-argument callback that binds a profile to a one-argument handler. Code that can only call a
 * parameterless action can still report which profile it belongs to.
 */
package app.profiles;

import com.jalromex.sleepstories.data.model.profiles.BaseProfile;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ProfileSelectAction2 implements Function0 {
    // Passes the captured profile to the callback.

    public final Function1 onSelect;
    public final BaseProfile profile;

    public ProfileSelectAction2(Function1 onSelect, BaseProfile profile) {
        this.onSelect = onSelect;
        this.profile = profile;
    }

    @Override
    public final Object invoke() {
        // The profile is passed as stored, null included, and the handler's return value is
        // discarded.
        this.onSelect.invoke(this.profile);
        return Unit.INSTANCE;
    }
}
