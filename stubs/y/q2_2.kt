// Adapter: y.q2_2 stands for androidx.compose.foundation.ScrollState (the restore lambda of its
// Saver builds one from the saved Int).
package y

typealias q2_2 = androidx.compose.foundation.ScrollState
