// Adapter: f1.w_2 stands for androidx.compose.runtime.ComposerImpl, which is internal to the
// library; callers only use it through the Composer interface, so it names Composer.
package f1

typealias w_2 = androidx.compose.runtime.Composer
