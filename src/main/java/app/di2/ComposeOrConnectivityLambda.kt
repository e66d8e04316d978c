/*
 * Serves two unrelated jobs chosen by kind. Kind 0 is a Koin definition that returns the
 * ConnectivityManager system service from the Scope's Android context. Any other kind acts as a
 * composable body: it passes the Composer and the changed flags on to composableContent.
 */
package app.di2

import android.net.ConnectivityManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

class ComposeOrConnectivityLambda(private val kind: Int) : Function2<Any, Any, Any?> {
    override operator fun invoke(p1: Any, p2: Any): Any? = when (kind) {
        // "connectivity" is the connectivity system service name; the non-null cast throws if the
        // lookup returns null.
        0 -> (p1 as Scope).androidContext().getSystemService("connectivity") as ConnectivityManager
        else -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // A compiled composable lambda is invoked with the composer and the changed flags
            @Suppress("UNCHECKED_CAST")
            (composableContent as (Composer, Int) -> Unit).invoke(composer, changed)
            Unit
        }
    }

    // Spacer followed by a small rounded bar
    private val composableContent: @Composable () -> Unit = {
        Column {
            Spacer(Modifier.size(16.dp))
            // RoundedCornerShape(20) is a percentage of the bar's smaller side, so on this 36 by 4
            // dp bar each corner radius is 0.8 dp.
            Box(
                Modifier.width(36.dp).height(4.dp).background(Color(0xFF010B3B), RoundedCornerShape(20)),
            )
        }
    }
}
