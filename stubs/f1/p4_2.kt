// Adapter: f1.p4_2 stands for androidx.compose.runtime.MutableState, used without a type argument.
package f1

typealias p4_2 = androidx.compose.runtime.MutableState<Any?>
