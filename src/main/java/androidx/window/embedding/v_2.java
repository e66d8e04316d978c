/*
 * One-argument callback whose kind, fixed at construction, decides how its two captured objects
 * are combined with the argument. Kind 0 passes the captured callback interface, the
 * EmbeddingCompat and the incoming List to EmbeddingCompat.a, while any other kind applies the
 * captured UpdateSubscriptionRequest and UserSubscriptionValidation to the incoming AccountCache.
 */
package androidx.window.embedding;

import com.jalromex.sleepstories.data.filters.AccountCache;
import com.jalromex.sleepstories.data.model.network.UpdateSubscriptionRequest;
import com.jalromex.sleepstories.networking.restapi.billing.UserSubscriptionValidation;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class v_2
implements Function1 {
    public final int a;
    public final Object b;
    public final Object c;

    public v_2(int n, Object object, Object object2) {
        this.a = n;
        this.b = object;
        this.c = object2;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.a) {
            default: {
                UserSubscriptionValidation userSubscriptionValidation = (UserSubscriptionValidation)this.c;
                return UserSubscriptionValidation.updateWithAccountCache((UpdateSubscriptionRequest)this.b, userSubscriptionValidation, (AccountCache)object);
            }
            case 0: 
        }
        // An argument of the wrong type for the chosen kind fails with ClassCastException at the
        // cast.
        return EmbeddingCompat.a((EmbeddingInterfaceCompat.EmbeddingCallbackInterface)this.b, (EmbeddingCompat)this.c, (List)object);
    }
}
