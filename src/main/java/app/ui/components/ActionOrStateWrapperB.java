/*
 * Packs two callbacks behind one Function0, picked by kind at construction: kind 0 forwards to a
 * stored Function0, and any other kind fires termsEvent on a SettingsViewModel. Because target is
 * cast inside invoke, a target of the wrong type fails only when invoked, with a
 * ClassCastException.
 */
package app.ui.components;

import app.settings.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionOrStateWrapperB implements Function0 {
    public final int kind;
    public final Object target;

    public ActionOrStateWrapperB(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // This works like ActionOrStateWrapper, but any nonzero kind sends Unit through
        // termsEvent instead of helpEvent.
        switch (this.kind) {
            case 0:
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                androidx.lifecycle.MutableLiveData event = ((SettingsViewModel) this.target).termsEvent;
                Unit unit = Unit.INSTANCE;
                event.setValue(unit);
                return unit;
        }
    }
}
