/*
 * Composable content that renders the instruction data's steps string through o6_2.b. It
 * recomposes only when the composer says the inputs may have changed.
 */
package app.managesubscription;

import com.jalromex.sleepstories.data.CancelSubscriptionData;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import z0.o6_2;
import androidx.compose.runtime.Composer;

public final class StepsText implements Function2 {
    public final CancelSubscriptionData data;

    public StepsText(CancelSubscriptionData data) {
        this.data = data;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changedFlags = (Integer) o1;
        // The low two bits equal to 2 mean nothing changed, and bit 0 forces a run. For example,
        // flags 2 allow a skip, while flags 3 run the body.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            o6_2.b(this.data.getSteps(), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            // When skipped, the text emitted earlier stays as it was.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
