/*
 * Holds the saved state of the suspending InstallationId.Companion.create call between its
 * suspension points, and re-enters create when it is resumed.
 */
package app.appinfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.google.firebase.sessions.InstallationId$Companion", f = "InstallationId.kt", l = {31, 39}, m = "create")
public final class InstallationIdCreateContinuation extends ContinuationImpl {
    public Object firstResult;
    public int label;
    public Object secondResult;
    public final InstallationId.Companion outer;

    public InstallationIdCreateContinuation(InstallationId.Companion companion, ContinuationImpl completion) {
        super(completion);
        this.outer = companion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.secondResult = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention that tells create
        // it is being resumed with its own continuation rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.outer.create(null, this);
    }
}
