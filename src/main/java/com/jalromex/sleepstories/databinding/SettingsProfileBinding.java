/*
 * Holds the settings profile layout's profile view and two variables, the view data and a
 * listener, which callers set and read back. Each setter stores its value and requests a rebind,
 * and h() runs any pending pass at once, though executeBindings itself updates no view.
 */
package com.jalromex.sleepstories.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.data.account.SettingsProfileViewData;
import com.jalromex.sleepstories.ui.settings.SettingsProfileListener;

/** Binding of layout/view_settings_profile (written: the generated class is found nowhere): holds the data and listener. */
public class SettingsProfileBinding extends ViewDataBinding {
    public final View profileLayout;
    private SettingsProfileViewData data;
    private SettingsProfileListener listener;

    public SettingsProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        profileLayout = root.findViewById(R.id.profile_layout);
    }

    public SettingsProfileViewData getData() {
        return data;
    }

    public void setData(SettingsProfileViewData data) {
        this.data = data;
        // requestRebind only schedules a pass instead of running it; h() forces the pass to happen
        // at once.
        requestRebind();
    }

    public SettingsProfileListener getListener() {
        return listener;
    }

    public void setListener(SettingsProfileListener listener) {
        this.listener = listener;
        // The listener is only stored here; no view in this binding is wired to it by the binding
        // pass.
        requestRebind();
    }

    /** The obfuscated name the older screens call for executePendingBindings. */
    public void h() {
        executePendingBindings();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always reports pending work, so any caller that checks it will run a pass each time.
        return true;
    }
}
