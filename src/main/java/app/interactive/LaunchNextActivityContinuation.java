/*
 * Continuation for the suspending InteractiveNavigator.launchNextActivity. Its activity and z$0
 * fields hold values kept across the suspension. invokeSuspend stores the resumed value in result
 * and calls launchNextActivity again with null and false, passing itself, so the method reads its
 * saved state from here.
 */
package app.interactive;

import android.app.Activity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.zaltevio.interactives.landing.InteractiveNavigator", f = "InteractiveNavigator.kt", l = 102, m = "launchNextActivity", v = 1)
public final class LaunchNextActivityContinuation extends ContinuationImpl {
    public Activity activity;
    public boolean z$0;
    public Object result;
    public int label;
    public final InteractiveNavigator this$0;

    public LaunchNextActivityContinuation(InteractiveNavigator interactiveNavigator, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = interactiveNavigator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resume, so the suspend function
        // continues from this object instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.launchNextActivity(null, false, this);
    }
}
