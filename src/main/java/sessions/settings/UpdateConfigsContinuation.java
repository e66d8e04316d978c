/*
 * Resume state for SettingsCacheImpl.updateConfigs: on resume it records the result, sets the top
 * bit of stateBits and calls updateConfigs again with null configs and itself.
 */
package sessions.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.google.firebase.sessions.settings.SettingsCacheImpl", f = "SettingsCache.kt", l = {98}, m = "updateConfigs")
public final class UpdateConfigsContinuation extends ContinuationImpl {
    public int stateBits;

    public final SettingsCacheImpl owner;
    public Object result;

    public UpdateConfigsContinuation(SettingsCacheImpl owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        // ORing Integer.MIN_VALUE sets only the sign bit, so 1 becomes 0x80000001 and the low bits
        // stay intact.
        stateBits = stateBits | (Integer.MIN_VALUE);
        return this.owner.updateConfigs(null, this);
    }
}
