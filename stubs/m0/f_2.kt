// Adapter: m0.f_2 stands for androidx.compose.foundation.shape.RoundedCornerShape.
package m0

typealias f_2 = androidx.compose.foundation.shape.RoundedCornerShape
