package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The profile icon's click action: runs the caller's onClick. The kind constructor argument is not
 * stored.
 */
public final class ProfileIconClick implements Function0 {
    public final Function0 onClick;

    public ProfileIconClick(int kind, Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public Object invoke() {
        onClick.invoke();
        return Unit.INSTANCE;
    }
}
