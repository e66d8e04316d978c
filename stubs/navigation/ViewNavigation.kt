// Stands for androidx.navigation.Navigation (navigation-runtime: findNavController(View)) under
// the invented name navigation.ViewNavigation.
package navigation

typealias ViewNavigation = androidx.navigation.Navigation
