/*
 * Runs the wrapped action unless the connection state is UNAVAILABLE. The state is fixed at
 * construction, so this instance does not see later connection changes.
 */
package app.player.ui;

import app.player.CastConnectionState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class UnavailableGuard implements Function0 {
    public final CastConnectionState state;
    public final Function0 action;

    public UnavailableGuard(CastConnectionState state, Function0 action) {
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        if (state != CastConnectionState.UNAVAILABLE) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
