// Adapter: calc.CalcContext stands for androidx.compose.runtime.saveable.SaverScope (compose
// runtime-saveable), the scope a Saver's save function runs in.
package calc

typealias CalcContext = androidx.compose.runtime.saveable.SaverScope
