// Stands for com.squareup.moshi.Json (Moshi) under the obfuscated name g_2.
package ui

typealias g_2 = com.squareup.moshi.Json
