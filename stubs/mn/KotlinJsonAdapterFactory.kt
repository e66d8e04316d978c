// Stands for com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory (moshi-kotlin) under its obfuscated name.
package mn

typealias b_2 = com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
