// Names under which FilterDispatch registers view models, joined to the classes those definitions build.
package main

typealias MainViewModel = app.navigation3.MainActivityViewModel
