package app.ui.components;

import app.settings.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionOrStateWrapper implements Function0 {
    public final int kind;
    public final Object target;

    public ActionOrStateWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 runs target as a Function0. Any other kind sends Unit through the
        // SettingsViewModel's helpEvent and returns that same Unit.
        switch (this.kind) {
            case 0:
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                androidx.lifecycle.MutableLiveData event = ((SettingsViewModel) this.target).helpEvent;
                Unit unit = Unit.INSTANCE;
                event.setValue(unit);
                return unit;
        }
    }
}
