// Stands for com.squareup.moshi (Moshi, JsonAdapter, annotations, exceptions) under obfuscated and renamed names.
package kn

typealias Types = com.squareup.moshi.Types
typealias JsonException = com.squareup.moshi.JsonDataException
typealias Moshi = com.squareup.moshi.Moshi

// Renamed members of Moshi, Moshi.Builder and JsonAdapter: Builder.b = add(factory), Builder.a = add(adapter),
// Moshi.a = adapter(type, annotations), JsonAdapter.a = fromJson(string), JsonAdapter.e = toJson(value).
fun com.squareup.moshi.Moshi.Builder.b(factory: com.squareup.moshi.JsonAdapter.Factory): com.squareup.moshi.Moshi.Builder =
    add(factory)

fun com.squareup.moshi.Moshi.Builder.a(adapter: Any): com.squareup.moshi.Moshi.Builder = add(adapter)

fun <T> com.squareup.moshi.Moshi.a(
    type: java.lang.reflect.Type,
    annotations: Set<Annotation>,
): com.squareup.moshi.JsonAdapter<T> = adapter(type, annotations)

fun <T> com.squareup.moshi.JsonAdapter<T>.a(json: String): T? = fromJson(json)

fun <T> com.squareup.moshi.JsonAdapter<T>.e(value: T): String = toJson(value)
