/*
 * Marks consent as accepted by writing true into the consentAcceptedFlow that LoadingStateHolder
 * shares statically; calling it again writes the same value.
 */
package app.tiles;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ConsentAcceptAction implements Function0 {
    @Override
    public final Object invoke() {
        MutableStateFlow consentAcceptedFlow = LoadingStateHolder.consentAcceptedFlow;
        Boolean accepted = Boolean.TRUE;
        consentAcceptedFlow.getClass();
        consentAcceptedFlow.updateState(null, accepted);
        return Unit.INSTANCE;
    }
}
