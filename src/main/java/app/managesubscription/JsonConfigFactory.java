package app.managesubscription;

import com.serjltt.moshi.adapters.Wrapped;

import kotlin.jvm.functions.Function0;

import com.squareup.moshi.Moshi;

import kotlin.Unit;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

/**
 * Type 0 returns Unit. Any other type builds a new Moshi on every call, with the Wrapped adapter
 * factory registered before KotlinJsonAdapterFactory.
 */
public final class JsonConfigFactory implements Function0 {
    public final int type;

    public JsonConfigFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return Unit.INSTANCE;
            default:
                Moshi.Builder builder = new Moshi.Builder();
                builder.add(Wrapped.ADAPTER_FACTORY);
                builder.add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory());
                return builder.build();
        }
    }
}
