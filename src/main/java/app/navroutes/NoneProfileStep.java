/*
 * A serializable singleton start step. Its serializer comes from a lazy built by
 * ProfilesMenuRouteProvider in publication mode, where concurrent first calls may each run the
 * initializer but all of them see one stored value.
 */
package app.navroutes;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@kotlinx.serialization.Serializable
public final class NoneProfileStep implements ProfileStep {
    public static final NoneProfileStep INSTANCE = new NoneProfileStep();
    public static final Lazy<kotlinx.serialization.KSerializer<NoneProfileStep>> lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProfilesMenuRouteProvider());

    public final kotlinx.serialization.KSerializer<NoneProfileStep> serializer() {
        return (kotlinx.serialization.KSerializer<NoneProfileStep>) (kotlinx.serialization.KSerializer) NoneProfileStep.lazySerializer.getValue();
    }
}
