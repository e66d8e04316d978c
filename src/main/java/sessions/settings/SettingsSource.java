/*
 * Settings read interface with a suspending config update; boxed return types let getters return
 * null.
 */
package sessions.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface SettingsSource {
    Boolean getFeatureFlag();

    Integer getMaxSessionSeconds();

    Double getSamplingRate();

    boolean isEnabled();

    Object updateConfigs(SettingsConfigs info, ContinuationImpl continuation);

}
