/*
 * No-argument callback that writes false into a captured MutableState, so any composable reading
 * it can recompose.
 */
package app.profiles;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class HideLoadingAction implements Function0 {
    // Sets the held state to false.

    public final MutableState loadingState;

    public HideLoadingAction(MutableState loadingState) {
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        // Unit is returned whatever the state held before.
        loadingState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
