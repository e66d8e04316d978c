/*
 * One settings layer: boxed getters that may return null, plus a suspending refresh.
 */
package sessions.settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import timing.TimeSpan;

public interface SettingsValues {
    Boolean getSettingsEnabled();

    Object refresh(Continuation<? super Unit> continuation);

    TimeSpan getLastUpdated();

    Double getSessionSamplingRate();
}
