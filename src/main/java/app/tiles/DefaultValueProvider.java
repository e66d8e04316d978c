package app.tiles;

import java.util.UUID;

public final class DefaultValueProvider implements fp.a_2 {
    public final int kind;

    public DefaultValueProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Kind 0 always yields 100. Any other kind yields a new random UUID on each call.
        switch (this.kind) {
            case 0:
                return 100;
            default:
                return UUID.randomUUID();
        }
    }
}
