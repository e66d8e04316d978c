/*
 * Hosts the profiles screens in Compose and is started through an intent that carries the first
 * destination as the initialStep extra. The shared NavigationHolder is injected with Koin and
 * cleared when the activity is destroyed.
 */
package com.jalromex.sleepstories.ui.profiles

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer

import app.navroutes.NavigationHolder
import app.navroutes.ProfilesActivityContent
import app.navroutes.ProfilesDestination

import com.jalromex.sleepstories.R

import org.koin.android.ext.android.inject

import ui.base.PortraitActivity

class ProfilesActivity : PortraitActivity() {

    companion object IntentFactory {
        fun createIntent(context: Context?, initialStep: ProfilesDestination): Intent {
            return Intent(context, ProfilesActivity::class.java).apply {
                putExtra("initialStep", initialStep)
            }
        }
    }

    /**
     * Koin resolves this lazily, on first access.
     */
    val navigationHolder: NavigationHolder by inject()

    override fun finish() {
        super.finish()
        // Called after super.finish so the closing transition replaces the default exit animation.
        overridePendingTransition(R.anim.fade_in, R.anim.slide_up_reverse)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Calls the content object's invoke directly, passing the current composer and 0.
            ProfilesActivityContent(this@ProfilesActivity).invoke(currentComposer, 0)
        }
    }

    /**
     * Drops the navigation controller and the activity held by the shared holder so they don't
     * outlive this activity.
     */
    override fun onDestroy() {
        // The superclass runs first, and only then is the holder cleared.
        super.onDestroy()
        navigationHolder.navController = null
        navigationHolder.activity = null
    }
}
