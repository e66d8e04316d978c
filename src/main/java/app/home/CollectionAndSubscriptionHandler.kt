/*
 * Runs one of two callbacks chosen by kind and always returns Unit. One branch opens a search
 * collection on the hosting MainActivity for a selected content origin. The other handles the
 * Resource result of a subscription refund request on a ManageSubscriptionViewModel. It always
 * clears the in-progress flag first. A Success then asks for a subscription refresh, publishes the
 * subscription end date as a short localized date when one is known, and fires a reload event. A
 * ContentError publishes its message instead.
 */
package app.home

import com.jalromex.sleepstories.ui.home.HomeFragment
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.main.MainActivity
import app.managesubscription.ManageSubscriptionViewModel
import java.io.IOException
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import okhttp3.internal.cache.DiskLruCache
import ui.components.Resource

/**
 * kind 0 takes a HomeFragment, any other a ManageSubscriptionViewModel. OkHttp's cache lambda that
 * the shrinker merged in is taken out.
 */
class CollectionAndSubscriptionHandler(val kind: Int, val captured: Any) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val target = captured
        when (kind) {
            0 -> {
                target as HomeFragment
                p1 as SelectedContentOriginHolder
                // requireActivity throws if the fragment is not attached, and the cast assumes
                // MainActivity hosts the fragment.
                val activity = target.requireActivity() as MainActivity
                val collection = p1.collection
                // Nothing is loaded when the holder has no collection or the collection has no id.
                if (collection != null) {
                    val id = collection.id
                    if (id != null) {
                        activity.mainViewModel.loadSearchCollection(id)
                    }
                }
                return kotlin.Unit
            }
            else -> {
                target as ManageSubscriptionViewModel
                p1 as Resource<*>
                // This is cleared before the result is checked, so the progress state ends for
                // every outcome, including results that are neither Success nor ContentError.
                target.refundInProgress.value = false
                if (p1 is Resource.Success<*>) {
                    target.requestSubscriptionRefresh()
                    // SHORT style gives the locale's compact numeric date form, using the device's
                    // default locale.
                    val ofLocalizedDate = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)
                    val locale = Locale.getDefault()
                    val formatter = ofLocalizedDate.withLocale(locale)
                    val account = target.accountManager.account
                    val subscription = account.subscription
                    if (subscription != null) {
                        val endDateMillis = subscription.endDateMillis
                        if (endDateMillis != null) {
                            // endDateMillis is read as epoch milliseconds and is shown in the
                            // device's default time zone, so near midnight the shown day depends
                            // on that zone.
                            val longValue = endDateMillis.toLong()
                            val plainTextEvent = Instant.ofEpochMilli(longValue)
                            val zoneId = ZoneId.systemDefault()
                            val atZone = plainTextEvent.atZone(zoneId)
                            val dateTimeString = atZone.format(formatter)
                            target.urlEvents.value = dateTimeString
                        }
                    }
                    // This fires even when there is no subscription or no end date, so the reload
                    // is never held back by missing data.
                    target.reloadEvents.value = Unit
                } else if (p1 is Resource.ContentError<*>) {
                    // A null message becomes an empty string.
                    target.messageEvents.value = p1.message ?: ""
                }
                return kotlin.Unit
            }
        }
    }
}
