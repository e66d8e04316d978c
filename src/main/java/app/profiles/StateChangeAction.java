package app.profiles;

import app.navroutes.MenuRowData;
import app.navroutes.OnboardingStep2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateChangeAction implements Function0 {
    public final Function1 onStateChange;
    public final MenuRowData rowData;

    public StateChangeAction(Function1 function1, MenuRowData menuRowData) {
        this.onStateChange = function1;
        this.rowData = menuRowData;
    }

    /**
     * rowType is read from rowData on each call, not at construction, so the callback gets whatever
     * rowData.rowType holds at that moment.
     */
    @Override
    public final Object invoke() {
        OnboardingStep2 onboardingStep2 = this.rowData.getRowType();
        this.onStateChange.invoke(onboardingStep2);
        return Unit.INSTANCE;
    }
}
