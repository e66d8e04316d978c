/*
 * Zero-argument function whose behaviour and target type are chosen by kind. Kind 0 builds a JSON
 * filters adapter, 1 prepares the subscription screen's view model, 2 unwraps a required layout
 * value from a mutable state, 3 copies a value into a node, and any other kind checks a session
 * id. A target of the wrong type for its kind throws ClassCastException on invoke.
 */
package com.jalromex.sleepstories.data.filters;

import com.jalromex.sleepstories.data.model.Account;
import com.jalromex.sleepstories.data.model.PlatformTypeEnum;
import com.jalromex.sleepstories.data.model.network.Subscription;
import com.jalromex.sleepstories.ui.settings.managesubscription.ManageSubscriptionFragment;

import app.managesubscription.ManageSubscriptionViewModel;
import app.managesubscription.ViewModelAction;

import androidx.compose.runtime.MutableState;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.jvm.functions.Function0;

public final class SubscriptionSupplier implements Function0 {
	public final int kind;
	public final Object target;

	public SubscriptionSupplier(int i, Object obj) {
		this.kind = i;
		this.target = obj;

	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				return EditSettingsStorageSharedPrefsDataSource.createJsonFiltersResponseAdapter((EditSettingsStorageSharedPrefsDataSource)target);
			case 1:
				ManageSubscriptionFragment fragment = (ManageSubscriptionFragment)target;

				ManageSubscriptionViewModel manageSubscriptionViewModel = fragment.getViewModel();

				Account account = manageSubscriptionViewModel.accountManager.getAccount();
				// A missing account yields a null subscription, in which case nothing below runs
				// and Unit is returned.
				Subscription subscription = account != null ? account.getSubscription() : null;

				if (subscription != null) {
					manageSubscriptionViewModel.sessionTracker.b().h(subscription.isTrial());
					PlatformTypeEnum provider = subscription.getProvider();
					// Maps the provider through the switch table by ordinal; a null provider gives
					// -1, which matches neither 1 nor 3 and so loads cancel instructions.
					int i2 = provider == null ? -1 : ManageSubscriptionViewModel.PlatformOrdinalMap.$SwitchMap$com$jalromex$sleepstories$data$model$PlatformTypeEnum[provider.ordinal()];
					if (i2 == 1) {
						manageSubscriptionViewModel.onRefundComplete = new ViewModelAction(0, manageSubscriptionViewModel);
					}
					else if (i2 != 3) {
						manageSubscriptionViewModel.loadCancelInstructions();
					}
					else {
						manageSubscriptionViewModel.onRefundComplete = new as.DispatchingAction(2, manageSubscriptionViewModel);
					}
					// Reached for every non-null subscription, whichever branch ran above.
					manageSubscriptionViewModel.showSuccessEvents.i(Unit.INSTANCE);
				}
				return Unit.INSTANCE;
			case 2:
				LayoutCoordinates state = (LayoutCoordinates)((MutableState)target).getValue();
				if (state == null) {
					d0.d_2.d("Required value was null.");
					throw new KotlinNothingValueException();
				}
				return state;
			case 3: {
				w.y0_2 node = (w.y0_2)target;
				w.u1_2 source = node.A;
				// A null source leaves B at 0 instead of reading the value.
				node.B = source != null ? ((Number)source.l_2.getValue()).longValue() : 0;
				return Unit.INSTANCE;
			}
			default:
				String sessionId = ((w8.h0_2)target).a;
				// Returns a boxed Boolean, which is false when the id is null, without calling d.
				return sessionId != null && w8.h0_2.v.d(sessionId);
		}
	}
}
