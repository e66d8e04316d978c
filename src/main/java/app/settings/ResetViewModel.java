/*
 * ViewModel holding a ServiceLocator named preferences and one Unit LiveEvent, resetEvent; both
 * are set at construction and nothing in this class reads them.
 */
package app.settings;

import androidx.lifecycle.ViewModel;

import app.analytics.ServiceLocator;

import ui.components.LiveEvent;

import kotlin.Unit;

public final class ResetViewModel extends ViewModel {
    public final ServiceLocator preferences;
    public final LiveEvent<Unit> resetEvent = new LiveEvent<>();

    public ResetViewModel(ServiceLocator preferencesDataSource) {
        this.preferences = preferencesDataSource;
    }
}
