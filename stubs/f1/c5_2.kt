// Adapter: f1.c5_2 stands for androidx.compose.runtime.State, used without a type argument.
package f1

typealias c5_2 = androidx.compose.runtime.State<Any?>
