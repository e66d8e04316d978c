// Adapter: f1.q2_2 stands for the MutableState that mutableStateOf returns
// (androidx.compose.runtime.MutableState); its callers use it without a type argument.
package f1

typealias q2_2 = androidx.compose.runtime.MutableState<Any?>
