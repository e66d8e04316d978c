// Stands for com.squareup.moshi (Moshi, JsonAdapter, annotations, exceptions) under obfuscated and renamed names.
package kn

typealias p_2 = com.squareup.moshi.Json
typealias Json = com.squareup.moshi.Json
typealias JsonNameAnnotation = com.squareup.moshi.Json
typealias u_2 = com.squareup.moshi.JsonClass
typealias JsonClass = com.squareup.moshi.JsonClass
typealias ToJson = com.squareup.moshi.ToJson
typealias FromJson = com.squareup.moshi.FromJson
typealias JsonQualifier = com.squareup.moshi.JsonQualifier
typealias Types = com.squareup.moshi.Types
typealias JsonWriter = com.squareup.moshi.JsonWriter
typealias JsonReader = com.squareup.moshi.JsonReader
typealias JsonException = com.squareup.moshi.JsonDataException
typealias v_2 = com.squareup.moshi.JsonDataException
typealias JsonAdapter<T> = com.squareup.moshi.JsonAdapter<T>
typealias t_2<T> = com.squareup.moshi.JsonAdapter<T>
typealias Moshi = com.squareup.moshi.Moshi
typealias f0_2 = com.squareup.moshi.Moshi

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
