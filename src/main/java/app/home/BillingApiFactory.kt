/*
 * Creates the BillingApi client from the Retrofit instance registered in the given Koin scope.
 */
package app.home

import com.jalromex.sleepstories.networking.restapi.BillingApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class BillingApiFactory : (Scope, ParametersHolder) -> BillingApi {

	override fun invoke(scope: Scope, paramsHolder: ParametersHolder): BillingApi {
		// The parameters are not used, and the lookup throws if the scope has no Retrofit
		// definition.
		return (scope.get(Retrofit::class, null, null) as Retrofit).create(BillingApi::class.java)
	}

}
