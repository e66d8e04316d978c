package app.ui.intro;

import app.intro.IntroViewModel;

import com.jalromex.sleepstories.ui.intro.IntroViewData;

import f1.b2_2;
import f1.p4_2;
import f1.q2_2;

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
        // kind decides the casts: 0 expects an IntroViewModel and a b2_2, and any other value
        // expects a q2_2 and a Function0.
        switch (kind) {
            case 0:
                IntroViewModel viewModel = (IntroViewModel) state;
                IntroViewData it = (IntroViewData) ((b2_2) callback).getValue();
                // A non-dismissible error sheet keeps its error state when this runs.
                if (it.isErrorBottomSheetDismissible()) {
                    viewModel.clearErrorState();
                }
                return Unit.INSTANCE;
            default:
                p4_2 flagState = (q2_2) state;
                Function0 action = (Function0) callback;
                // The flag is cleared before action runs, so the action already sees it as false.
                flagState.setValue(Boolean.FALSE);
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
