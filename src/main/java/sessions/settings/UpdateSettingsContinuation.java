/*
 * Resume state for SessionsSettings.updateSettings: on resume it stores the result, marks
 * stateBits with the top bit and re-enters updateSettings passing itself.
 */
package sessions.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.google.firebase.sessions.settings.SessionsSettings", f = "SessionsSettings.kt", l = {98, 99}, m = "updateSettings")
public final class UpdateSettingsContinuation extends ContinuationImpl {
    public SessionsSettings settingsRef;
    public int stateBits;

    public final SessionsSettings settings;
    public Object result;

    public UpdateSettingsContinuation(SessionsSettings settings, ContinuationImpl continuation) {
        super(continuation);
        this.settings = settings;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Only the sign bit is added; for example stateBits 2 becomes 0x80000002, with the low
        // bits unchanged.
        this.stateBits = this.stateBits | Integer.MIN_VALUE;
        return settings.updateSettings(this);
    }
}
