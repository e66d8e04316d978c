// Stands for com.squareup.moshi: e_2 = @Json, s_2 = Moshi, h_2 = JsonDataException.
package bh

typealias s_2 = com.squareup.moshi.Moshi
typealias h_2 = com.squareup.moshi.JsonDataException
