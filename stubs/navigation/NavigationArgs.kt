// Adapter: navigation.NavigationArgs stands for androidx.navigation.NavArgs.
package navigation

typealias NavigationArgs = androidx.navigation.NavArgs
