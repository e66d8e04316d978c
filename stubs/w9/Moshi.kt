// Stands for com.squareup.moshi: Json = @Json, u_2 = Moshi, h_2 = JsonAdapter, j_2 = JsonDataException.
package w9

typealias Json = com.squareup.moshi.Json
typealias u_2 = com.squareup.moshi.Moshi
typealias h_2<T> = com.squareup.moshi.JsonAdapter<T>
typealias j_2 = com.squareup.moshi.JsonDataException
