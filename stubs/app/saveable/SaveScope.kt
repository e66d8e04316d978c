// Adapter: app.saveable.SaveScope stands for androidx.compose.runtime.saveable.SaverScope.
package app.saveable

typealias SaveScope = androidx.compose.runtime.saveable.SaverScope
