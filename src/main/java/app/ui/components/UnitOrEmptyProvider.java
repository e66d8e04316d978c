package app.ui.components;

import kotlin.Unit;

public final class UnitOrEmptyProvider implements fp.a_2 {
    public final int kind;

    public UnitOrEmptyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 yields Unit; every other kind yields a new r1.j_2 on each call.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return new r1.j_2(0);
        }
    }
}
