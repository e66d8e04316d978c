/*
 * A Consumer2 that binds a WindowAreaControllerImpl and a WindowInfoConsumer. It forwards each
 * event, cast to Integer, with both to the static WindowAreaControllerImpl$windowAreaInfos$1.g, so
 * a non-Integer event fails the cast.
 */
package app.collections.readonly;

import androidx.window.reflection.Consumer2;

import flow.WindowInfoConsumer;

public final class i_2 implements Consumer2 {
    public final WindowAreaControllerImpl a;
    public final WindowInfoConsumer b;

    public i_2(WindowAreaControllerImpl windowAreaControllerImpl, WindowInfoConsumer windowInfoConsumer) {
        this.a = windowAreaControllerImpl;
        this.b = windowInfoConsumer;
    }

    @Override
    public final void accept(Object stateEvent) {
        WindowAreaControllerImpl$windowAreaInfos$1.g(this.a, this.b, (Integer) stateEvent);
    }
}
