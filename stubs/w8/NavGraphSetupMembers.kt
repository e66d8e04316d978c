// Renamed members of androidx.navigation.NavController, NavInflater and NavGraph that an activity
// uses to set its graph up by hand: NavController.h_4 = the lazy navInflater, NavInflater.b(id) =
// inflate(id), NavGraph.B = the graph's own start-destination holder (the graph itself here),
// NavGraph.f(id) = setStartDestination(id), NavController.b = the controller's own graph holder
// (the controller itself here), NavController.t(graph, args) = setGraph(graph, args).
package w8

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater

val NavController.h_4: Lazy<NavInflater> get() = lazyOf(navInflater)

fun NavInflater.b(graphResId: Int): NavGraph = inflate(graphResId)

val NavGraph.B: NavGraph get() = this

fun NavGraph.f(startDestId: Int) = setStartDestination(startDestId)

val NavController.b: NavController get() = this

fun NavController.t(graph: NavGraph, startDestinationArgs: Bundle?) = setGraph(graph, startDestinationArgs)
