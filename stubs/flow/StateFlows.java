// Stands for kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value) (kotlinx-coroutines) under the invented name
// flow.StateFlows.create.
package flow;

public final class StateFlows {
    private StateFlows() {
    }

    public static <T> kotlinx.coroutines.flow.MutableStateFlow<T> create(T value) {
        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value);
    }
}
