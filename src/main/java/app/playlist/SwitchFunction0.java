package app.playlist;

import fp.Function0;

import kotlin.Unit;

import okhttp3.internal.ws.RealWebSocket;

public final class SwitchFunction0 implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchFunction0(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // fp.Function0
    public final Object invoke() {
        // kind picks the action and target must match it: 0 needs a Function0, anything else a
        // RealWebSocket.
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                return RealWebSocket.b((RealWebSocket) this.target);
        }
    }
}
