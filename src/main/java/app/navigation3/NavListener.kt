/*
 * One target serves two callback interfaces. Bottom-navigation selections go to
 * MainActivity.onBottomNavItemSelected, and RxJava accept calls invoke the target as a
 * one-argument function.
 */
package app.navigation3

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalromex.sleepstories.ui.main.MainActivity
import io.reactivex.rxjava3.functions.Consumer

class NavListener(
    @JvmField val target: Any,
) : BottomNavigationView.OnNavigationItemSelectedListener, Consumer<Any> {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        (target as MainActivity).onBottomNavItemSelected(item)
        // Returning false tells BottomNavigationView not to mark the tapped item as selected.
        return false
    }

    override fun accept(p1: Any) {
        @Suppress("UNCHECKED_CAST") (target as (Any?) -> Unit).invoke(p1)
    }
}
