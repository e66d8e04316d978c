/*
 * Builds a UserSubscriptionValidation from a Koin scope whatever the variant, because the when has
 * only an else branch. It resolves eleven dependencies with scope.get, in the order of the
 * constructor's parameters, and passes the result of ConfigProvider.create() last. Koin throws if
 * the scope has no definition for one of these types, so each of them must be registered before
 * this runs.
 */
package app.codec

import app.analytics.ServiceLocator
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.account.AccountRepository
import com.jalromex.sleepstories.data.account.DialogStateDataSource
import com.jalromex.sleepstories.data.account.PromoCodeRepository
import com.jalromex.sleepstories.data.billing.SubscriptionRepository
import com.jalromex.sleepstories.data.filters.AccountCachingRepository
import com.jalromex.sleepstories.data.gdpr.PolicyRegulationManager
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.model.PlatformConfigDataSource
import com.jalromex.sleepstories.data.subscription.SubscriptionServiceManager
import com.jalromex.sleepstories.networking.restapi.billing.UserSubscriptionValidation
import org.koin.core.parameter.ParametersHolder
import runtime.ConfigProvider
import org.koin.core.scope.Scope

/**
 * Builds UserSubscriptionValidation from a scope (its other variant, a Compose saver of the
 * library merged in by the shrinker, is taken out).
 */
public class UserSubscriptionValidationFactory(
  @JvmField public val variant: Int
) : (Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?): Any? = when (variant) {
    else -> {
      // The first argument must be a Koin Scope, or this cast throws ClassCastException.
      val scope = p1 as Scope
      // The second argument must be a ParametersHolder or the cast throws, although its values are
      // never read.
      val params = p2 as ParametersHolder
      UserSubscriptionValidation(
        scope.get<PlatformConfigDataSource>(),
        scope.get<AppInfoRepository>(),
        scope.get<ServiceLocator>(),
        scope.get<PolicyRegulationManager>(),
        scope.get<SubscriptionRepository>(),
        scope.get<AccountRepository>(),
        scope.get<AccountManager>(),
        scope.get<DialogStateDataSource>(),
        scope.get<AccountCachingRepository>(),
        scope.get<PromoCodeRepository>(),
        scope.get<SubscriptionServiceManager>(),
        ConfigProvider.create()
      )
    }
  }
}
