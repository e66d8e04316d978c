package app.navroutes;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@rs.h_2
public final class NoneProfileStep implements ProfileStep {
    public static final NoneProfileStep INSTANCE = new NoneProfileStep();
    /**
     * Built lazily in PUBLICATION mode. Concurrent first calls may each build a serializer, but
     * all of them see the first stored value.
     */
    public static final Lazy<rs.b_2<Object>> lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProfilesMenuRouteProvider());

    public final rs.b_2<NoneProfileStep> serializer() {
        return (rs.b_2<NoneProfileStep>) (rs.b_2) NoneProfileStep.lazySerializer.getValue();
    }
}
