/*
 * Hosts the add-tracks navigation flow. In onCreate it finds the NavHostFragment in the layout and
 * inflates the add_tracks_navigation graph. It then sets the graph's start destination to the
 * add-tracks fragment and installs it, passing the launching intent's extras as start arguments.
 */
package com.jalromex.sleepstories.ui.playback.playlist.custom

import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.navigation.fragment.NavHostFragment
import ui.base.BaseBindingActivity
import com.jalromex.sleepstories.R
import app.databinding.DataBindingBase as ActivitySearchBinding

class AddFavoritesToCustomPlaylistActivity : BaseBindingActivity<ActivitySearchBinding>() {

    override val layoutId: Int
        get() = R.layout.activity_search
    override val logTag: String
        get() = "AddPlaylistActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars, so the views must handle insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
        val navController = navHostFragment?.navController
        val navGraph = navController?.navInflater?.inflate(R.navigation.add_tracks_navigation)

        // If the host fragment or its controller is missing, no graph is set and the container
        // stays empty.
        navGraph?.let { graph ->
            graph.setStartDestination(R.id.addTracksToCustomPlaylistFragment)
            navController?.setGraph(graph, intent.extras)
        }
    }
}
