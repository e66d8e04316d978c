/*
 * Callback that passes the captured argument to callback and returns Unit. Variant 0 casts the
 * argument to TileData, and any other variant casts it to BaseProfile.
 */
package app.tiles;

import com.jalromex.sleepstories.data.model.profiles.BaseProfile;
import com.jalromex.sleepstories.domain.TileData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TileProfileAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final Object argument;

    @Override
    public final Object invoke() {
        // The constructor takes the variant as its last parameter, after the callback and the
        // argument. The argument's type must match that variant or the cast throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                this.callback.invoke((TileData) this.argument);
                return Unit.INSTANCE;
            default:
                this.callback.invoke((BaseProfile) this.argument);
                return Unit.INSTANCE;
        }
    }

    public TileProfileAction(Function1 callback, Object obj, int i) {
        this.variant = i;
        this.callback = callback;
        this.argument = obj;
    }
}
