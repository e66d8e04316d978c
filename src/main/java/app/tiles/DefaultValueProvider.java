/*
 * Supplies a value chosen by kind. Kind 0 always yields the Integer 100, and any other kind yields
 * a fresh random UUID on every call.
 */
package app.tiles;

import java.util.UUID;
import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    public final int kind;

    public DefaultValueProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return 100;
            default:
                return UUID.randomUUID();
        }
    }
}
