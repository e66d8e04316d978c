// Stands for androidx.navigation.NavController (navigation-runtime) under the invented name
// navigation.NavController.
package navigation

typealias NavController = androidx.navigation.NavController
