/*
 * Reads the services and receivers the package manager reports for the app's own package and
 * asserts that Class.forName loads every declared class name.
 */
package com.jalromex.sleepstories.main

import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every service and receiver that the manifest names is a built class. */
@RunWith(RobolectricTestRunner::class)
class ManifestTest {

    @Test
    fun everyServiceAndReceiverOfTheManifestIsBuilt() {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName,
            PackageManager.GET_SERVICES or PackageManager.GET_RECEIVERS)
        // orEmpty covers a package that declares no services or no receivers, where the array is
        // null.
        val names = listOf(info.services, info.receivers).flatMap { it.orEmpty().map { c -> c.name } }
        val missing = names.filter { runCatching { Class.forName(it) }.isFailure }
        assertEquals(emptyList<String>(), missing)
    }
}
