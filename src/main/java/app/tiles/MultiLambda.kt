/*
 * Returns one of four unrelated lambdas by code: a tile key, the offline-dialog text, a
 * LineHeightStyle saver, or a Koin definition for MediaServiceAnalytics. The branches share no
 * single lambda type, so callers must cast the result to the shape they need.
 */
package app.tiles

import app.analytics.MediaServiceAnalytics
import app.analytics.ServiceLocator
import app.analytics.SubscriptionsRepository
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.LineHeightStyle
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.account.AccountRepository
import com.jalromex.sleepstories.domain.TileData
import app.ui.compose.AppTypography
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.di2.ReleaseSettings

/**
 * Any code other than 0, 1 or 2 yields the analytics definition, which gets its own coroutine
 * scope; its SupervisorJob keeps one failed child from cancelling the others.
 */
fun MultiLambda(code: Int) = when (code) {
    0 -> { _: Int, tile: TileData ->
      tile.id
    }

   1 -> @Composable {
      Text(
          text = stringResource(R.string.profile_offline_dialog_message),
          style = AppTypography.dialogBody
      )
    }

    // Stores alignment, trim and mode in that order, each through its own saver argument.
    2 -> { scope: SaverScope, style: LineHeightStyle ->
       q6.d_2.b(
           arrayOf(
               f3.y1_2.a(style.alignment, f3.y1_2.B, scope),
               f3.y1_2.a(style.trim, f3.y1_2.C, scope),
               f3.y1_2.a(style.mode, f3.y1_2.D, scope)
           )
       )
   }

    else ->  { scope: Scope, _: ParametersHolder ->
       MediaServiceAnalytics(
           serviceLocator = scope.get<ServiceLocator>(),
           accountRepository = scope.get<AccountRepository>(),
           subscriptionsRepository = scope.get<SubscriptionsRepository>(),
           CoroutineScope(SupervisorJob() + ReleaseSettings.applicationScopeExceptionHandler),
           Dispatchers.IO
       )
   }

}
