/*
 * Builds Moshi instances with Kotlin reflection adapter support; build, buildMoshi and
 * buildDefault all delegate to combine. bindSubscriptions forwards its arguments to i5_2.
 */
package analytics;

import f1.i5_2;
import androidx.compose.runtime.Composer;

import com.squareup.moshi.Moshi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TransformHelper {

    public static Moshi combine(
            Moshi.Builder $this$combine,
            Moshi.Builder other
    ) {
        // The KotlinJsonAdapterFactory is added to other; the returned Moshi is built from other.
        other.add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory());
        // Because other is changed in place, reusing the same builder in a later call adds a
        // further KotlinJsonAdapterFactory.
        return other.build();
    }

    public static Moshi build(Moshi.Builder $this$build, Moshi.Builder other) {
        return combine($this$build, other);
    }

    public static Moshi buildMoshi(Moshi.Builder $this$buildMoshi, Moshi.Builder other) {
        return combine($this$buildMoshi, other);
    }

    public static Moshi buildDefault(Moshi.Builder $this$buildDefault, Moshi.Builder other) {
        return combine($this$buildDefault, other);
    }

    public static void bindSubscriptions(
            int $this$bindSubscriptions,
            Composer username,
            Function2 password,
            Composer onsuccess,
            Function1 onerror
    ) {
        // First a receives the first composer, the int and the Function2; then b receives the
        // second composer and the Function1.
        i5_2.a(username, $this$bindSubscriptions, password);
        i5_2.b(onsuccess, onerror);
    }
}
