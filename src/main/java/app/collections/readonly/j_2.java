/*
 * A Consumer2 that binds a WindowAreaControllerImpl and a WindowInfoConsumer. It forwards each
 * ExtensionWindowAreaStatus received to WindowAreaControllerImpl$windowAreaInfos$1.f, the status
 * counterpart of the Integer path through g in i_2.
 */
package app.collections.readonly;

import androidx.window.extensions.area.ExtensionWindowAreaStatus;
import androidx.window.reflection.Consumer2;

import flow.WindowInfoConsumer;

public final class j_2 implements Consumer2 {
    public final WindowAreaControllerImpl a;
    public final WindowInfoConsumer b;

    public j_2(WindowAreaControllerImpl windowAreaControllerImpl, WindowInfoConsumer windowInfoConsumer) {
        this.a = windowAreaControllerImpl;
        this.b = windowInfoConsumer;
    }

    @Override
    public final void accept(Object obj) {
        WindowAreaControllerImpl$windowAreaInfos$1.f(this.a, this.b, (ExtensionWindowAreaStatus) obj);
    }
}
