/*
 * Picks the ViewModel creation extras for an owner: one that has a default provider factory
 * supplies its own default extras, and any other owner gets the shared empty instance.
 */
package lifecycle.state;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

public final class StateMapper {
    public static final androidx.lifecycle.viewmodel.CreationExtras getState(ViewModelStoreOwner owner) {
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
        }
        return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
    }
}
