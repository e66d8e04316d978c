/*
 * Callback that shows the captured time picker dialog each time it runs and returns Unit.
 */
package accountsettings;

import app.ui2.TimePickerWithCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowDialogLambda implements Function0 {
    public final TimePickerWithCallbacks dialog;

    public ShowDialogLambda(TimePickerWithCallbacks dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.show();
        return Unit.INSTANCE;
    }
}
