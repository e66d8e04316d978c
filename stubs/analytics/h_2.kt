// Stands for an R8 outline of com.squareup.moshi.Moshi.Builder set-up (the same body as
// TransformHelper.combine): a(builder, target) registers KotlinJsonAdapterFactory on builder and builds.
package analytics

import com.squareup.moshi.Moshi

object h_2 {
    @JvmStatic
    fun a(builder: Moshi.Builder, target: Moshi.Builder): Moshi = json.MoshiBuilders.build(builder, target)
}
