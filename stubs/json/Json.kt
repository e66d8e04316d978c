// Stands for com.squareup.moshi annotations under renamed names: JsonNameAnnotation = @Json,
// JsonClassAnnotation / JsonModel = @JsonClass.
package json

typealias JsonNameAnnotation = com.squareup.moshi.Json
typealias JsonClassAnnotation = com.squareup.moshi.JsonClass
typealias JsonModel = com.squareup.moshi.JsonClass
