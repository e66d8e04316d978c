// Stands for kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow)
// (kotlinx-coroutines) under the invented name flow.SharedFlows.create.
package flow;

public final class SharedFlows {
    private SharedFlows() {
    }

    public static <T> kotlinx.coroutines.flow.MutableSharedFlow<T> create(int replay, int extraBufferCapacity,
            kotlinx.coroutines.channels.BufferOverflow onBufferOverflow) {
        return kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow);
    }
}
