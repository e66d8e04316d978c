// Adapter: runtime.ComposerImpl stands for androidx.compose.runtime.ComposerImpl, which is internal
// to the library; callers only use it through the Composer interface, so it names Composer.
package runtime

typealias ComposerImpl = androidx.compose.runtime.Composer
