/*
 * Calls onValid with the text state's current string only when that string is longer than five
 * characters. For example, "abcdef" (6 characters) is passed on, while "abcde" (5 characters) or
 * an empty string is not. The value must be a String, or the cast throws.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValidatedTextAction implements Function0 {
    public final Function1 onValid;
    public final MutableState textState;

    public ValidatedTextAction(Function1 onValid, MutableState textState) {
        this.onValid = onValid;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        State state = this.textState;
        if (((String) state.getValue()).length() > 0 && ((String) state.getValue()).length() > 5) {
            String current = (String) state.getValue();
            this.onValid.invoke(current);
        }
        return Unit.INSTANCE;
    }
}
