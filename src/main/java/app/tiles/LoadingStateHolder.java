/*
 * Holds two process-wide Boolean state flows, one for errors and one for loading, and both start
 * at false. The public StateFlow fields are read-only views over the MutableStateFlow fields.
 */
package app.tiles;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LoadingStateHolder {
    public static final kotlinx.coroutines.flow.MutableStateFlow _errorFlow;
    public static final kotlinx.coroutines.flow.StateFlow errorFlow;
    public static final kotlinx.coroutines.flow.MutableStateFlow _loadingFlow;
    public static final kotlinx.coroutines.flow.StateFlow loadingFlow;

    static {
        Boolean initial = Boolean.FALSE;
        _errorFlow = StateFlowKt.MutableStateFlow(initial);
        // Writers have to go through _errorFlow and _loadingFlow, because the views returned by
        // asStateFlow cannot be set.
        errorFlow = FlowKt.asStateFlow(_errorFlow);
        _loadingFlow = StateFlowKt.MutableStateFlow(initial);
        loadingFlow = FlowKt.asStateFlow(_loadingFlow);
    }
}
