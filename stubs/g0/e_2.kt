// Adapter: g0.e_2 stands for androidx.compose.foundation.lazy.LazyItemScope.
package g0

typealias e_2 = androidx.compose.foundation.lazy.LazyItemScope
