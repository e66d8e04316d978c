/*
 * Shows a screen whose whole UI is the composable that GalneZaScreenContent builds from this
 * activity, set as content once the base class's onCreate has run.
 */
package com.jalromex.sleepstories.ui.galneza

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.galneza.GalneZaScreenContent
import ui.base.PortraitActivity

class GalneZaActivity : PortraitActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent { GalneZaScreenContent(this).invoke(currentComposer, 0) }
    }
}
