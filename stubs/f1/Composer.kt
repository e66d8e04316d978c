// Adapter: f1.Composer stands for androidx.compose.runtime.Composer.
package f1

typealias Composer = androidx.compose.runtime.Composer
