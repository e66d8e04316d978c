/*
 * Runs one of two zero-argument actions chosen by variant. Variant 0 sets a Compose boolean state
 * to true and writes true into the shared error flow. Any other variant builds a JSON adapter from
 * a last-played data source. The target must have the type its variant casts to, or invoke throws
 * ClassCastException.
 */
package app.tiles;

import com.jalromex.sleepstories.data.LastPlayedSharedPrefsDataSource;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

public final class ActionDispatcher implements Function0 {
    public final int variant;
    public final Object target;

    public ActionDispatcher(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                MutableState state = (MutableState) this.target;
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                // The same true value then goes into errorFlow, which LoadingStateHolder shares
                // statically, after the local state has been set.
                MutableStateFlow errorFlow = LoadingStateHolder.errorFlow;
                errorFlow.getClass();
                errorFlow.updateState(null, value);
                return Unit.INSTANCE;
            }
            default:
                return LastPlayedSharedPrefsDataSource.createJsonAdapter((LastPlayedSharedPrefsDataSource) this.target);
        }
    }
}
