// Stands for com.squareup.moshi.Moshi.Builder, Moshi and JsonAdapter (Moshi) members under obfuscated names:
// b = add(type, adapter), c = build().
package bh

fun com.squareup.moshi.Moshi.Builder.a(factory: com.squareup.moshi.JsonAdapter.Factory): com.squareup.moshi.Moshi.Builder =
    add(factory)

fun <T> com.squareup.moshi.Moshi.Builder.b(
    type: java.lang.reflect.Type,
    adapter: com.squareup.moshi.JsonAdapter<T>,
): com.squareup.moshi.Moshi.Builder = add(type, adapter)

fun com.squareup.moshi.Moshi.Builder.c(): com.squareup.moshi.Moshi = build()

// Moshi.c = adapter(class); JsonAdapter.i = toJson(value), JsonAdapter.c = fromJson(string).
fun <T> com.squareup.moshi.Moshi.c(type: Class<T>): com.squareup.moshi.JsonAdapter<T> = adapter(type)

fun <T> com.squareup.moshi.JsonAdapter<T>.i(value: T): String = toJson(value)

fun <T> com.squareup.moshi.JsonAdapter<T>.c(json: String): T? = fromJson(json)
