// Stands for kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value) (kotlinx-coroutines) under the invented name
// flow.StateFlowFactory.create.
package flow;

public final class StateFlowFactory {
    private StateFlowFactory() {
    }

    public static <T> kotlinx.coroutines.flow.MutableStateFlow<T> create(T value) {
        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value);
    }
}
