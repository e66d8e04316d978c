/*
 * Holds two reusable composable lambdas: a button body showing the OK string, and a
 * Modifier-receiver lambda.
 */
package app.profiles

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jalromex.sleepstories.R
import uiutil.conditionalModifier

internal val dialogOkButtonContent: @Composable RowScope.() -> Unit = {
  Text(stringResource(R.string.dialog_ok))
}

/**
 * Returns whatever conditionalModifier() gives when called in the Modifier receiver scope.
 */
internal val modifyIfContent: @Composable Modifier.() -> Modifier = { conditionalModifier() }
