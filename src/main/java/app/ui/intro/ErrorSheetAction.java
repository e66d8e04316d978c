/*
 * Click handler whose behavior depends on kind: 0 dismisses the intro error state, and any other
 * value clears a flag and then runs a callback.
 */
package app.ui.intro;

import app.intro.IntroViewModel;

import com.jalromex.sleepstories.ui.intro.IntroViewData;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorSheetAction implements Function0 {
    public final int kind;
    public final Object state;
    public final Object callback;

    public ErrorSheetAction(int kind, Object state, Object callback) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                IntroViewModel viewModel = (IntroViewModel) state;
                // The view data is read from the StateFlow at click time, so a sheet that became
                // non-dismissible after composition is left in place.
                IntroViewData it = (IntroViewData) ((kotlinx.coroutines.flow.StateFlow) callback).getValue();
                if (it.isErrorBottomSheetDismissible()) {
                    viewModel.clearErrorState();
                }
                return Unit.INSTANCE;
            default:
                MutableState flagState = (MutableState) state;
                Function0 action = (Function0) callback;
                // The flag is set to false before the action runs, so the action already sees it
                // cleared.
                flagState.setValue(Boolean.FALSE);
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
