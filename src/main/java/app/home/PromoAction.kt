/*
 * A one-argument callable whose behavior depends on key. Key 0 opens a promo's link with an
 * ACTION_VIEW intent. Any other key passes a back stack entry's destination to the stored
 * navigator and returns an entry for the result, or null.
 */
package app.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.jalromex.sleepstories.networking.restapi.content.PromoPanel
import androidx.navigation.NavBackStackEntry

class PromoAction(private val key: Int, private val first: Any, private val second: Any) : (Any) -> Any? {
	override fun invoke(promo: Any): Any? {
		when (this.key) {
			0 -> {
				val context = this.first as Context
				val openPromo = this.second as (PromoPanel) -> Unit
				val promo = promo as PromoPanel
				val promoIntent = Intent(Intent.ACTION_VIEW, Uri.parse(promo.linkUrl))
				// If startActivity throws, for example when no app can handle the link, the stack
				// trace is printed and openPromo is skipped. The branch returns Unit either way.
				try {
					context.startActivity(promoIntent)
					openPromo(promo)
				} catch (e: Exception) {
					e.printStackTrace()
				}
				return Unit
			}

			else -> {
				val navigator = this.first as w8.a1_2
				val navOptions = this.second as w8.s0_2
				val backStackEntry = promo as NavBackStackEntry
				val entryState = backStackEntry.C
				val destination = backStackEntry.b
				// Returns null when the entry has no destination or the navigator returns null.
				// Returns the same entry when the destination is unchanged, and otherwise an entry
				// built for the new destination.
				if (destination != null) {
					val navigatedDestination = navigator.c(destination, entryState.a(), navOptions)
					if (navigatedDestination != null) {
						if (navigatedDestination == destination) {
							return backStackEntry
						}
						return navigator.b().a(navigatedDestination, navigatedDestination.d(entryState.a()))
					}
				}
				return null
			}
		}
	}

}
