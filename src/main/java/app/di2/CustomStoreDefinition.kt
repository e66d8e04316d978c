/*
 * Creates a ListHolderProvider and sets its holder to EmptyListHolder before returning it, so the
 * provider leaves invoke already pointing at that holder.
 */
package app.di2

import app.collections.holders.ListHolderProvider
import app.collections.readonly.EmptyListHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CustomStoreDefinition : Function2<Scope, ParametersHolder, ListHolderProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ListHolderProvider {
        return ListHolderProvider().apply { holder = EmptyListHolder }
    }
}
