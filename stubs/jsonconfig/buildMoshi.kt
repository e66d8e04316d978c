// Stands for an R8 outline of com.squareup.moshi.Moshi.Builder set-up under the invented package
// jsonconfig: registers moshi-kotlin's KotlinJsonAdapterFactory and builds the Moshi (see json.MoshiBuilders).
package jsonconfig

import com.squareup.moshi.Moshi

fun buildMoshi(builder: Moshi.Builder, target: Moshi.Builder): Moshi = json.MoshiBuilders.build(builder, target)
