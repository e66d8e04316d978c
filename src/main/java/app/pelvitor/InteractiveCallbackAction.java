/*
 * Binds one MoshlingImage to a Function1 so it can serve as a no-argument action. Invoking it
 * passes that image to the callback and returns Unit.
 */
package app.pelvitor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.melvoria.MoshlingImage;
import kotlin.Unit;

public final class InteractiveCallbackAction implements Function0 {
    public final Function1 $onShapeClick;
    public final MoshlingImage $it;

    public InteractiveCallbackAction(Function1 onShapeClick, MoshlingImage it) {
        this.$onShapeClick = onShapeClick;
        this.$it = it;
    }

    @Override
    public final Object invoke() {
        this.$onShapeClick.invoke(this.$it);
        return Unit.INSTANCE;
    }
}
