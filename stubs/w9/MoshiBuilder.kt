// Stands for com.squareup.moshi.Moshi.Builder, Moshi and JsonAdapter (Moshi) members under obfuscated names:
package w9

fun com.squareup.moshi.Moshi.Builder.c(factory: com.squareup.moshi.JsonAdapter.Factory): com.squareup.moshi.Moshi.Builder =
    add(factory)

fun com.squareup.moshi.Moshi.Builder.d(): com.squareup.moshi.Moshi = build()

// Moshi.c = adapter(class); JsonAdapter.b = fromJson(string), JsonAdapter.i = toJson(value).
fun <T> com.squareup.moshi.Moshi.c(type: Class<T>): com.squareup.moshi.JsonAdapter<T> = adapter(type)

fun <T> com.squareup.moshi.JsonAdapter<T>.b(json: String): T? = fromJson(json)

fun <T> com.squareup.moshi.JsonAdapter<T>.i(value: T): String = toJson(value)
