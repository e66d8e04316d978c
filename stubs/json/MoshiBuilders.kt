// Stands for an R8 outline of com.squareup.moshi.Moshi.Builder set-up: registers the Kotlin
// reflection adapter factory (moshi-kotlin KotlinJsonAdapterFactory) and builds the Moshi.
package json

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object MoshiBuilders {
    @JvmStatic
    fun build(builder: Moshi.Builder, target: Moshi.Builder): Moshi {
        builder.add(KotlinJsonAdapterFactory())
        return builder.build()
    }

    @JvmStatic
    fun buildMoshi(builder: Moshi.Builder, target: Moshi.Builder): Moshi = build(builder, target)
}

object MoshiFactory {
    @JvmStatic
    fun create(builder: Moshi.Builder, target: Moshi.Builder): Moshi = MoshiBuilders.build(builder, target)
}

fun Moshi.Builder.withCommonExtensions(): Moshi = MoshiBuilders.build(this, this)

fun addForDataClass(builder: Moshi.Builder, target: Moshi.Builder): Moshi = MoshiBuilders.build(builder, target)
