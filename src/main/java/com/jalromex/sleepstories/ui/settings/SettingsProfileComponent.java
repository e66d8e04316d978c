/*
 * Compound view that inflates the settings profile layout into itself through data binding and
 * lets callers swap the bound SettingsProfileViewData and listener. setData and clearData both
 * rebind and then request a new layout pass on the profile layout, so it is measured again for the
 * new content.
 */
package com.jalromex.sleepstories.ui.settings;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.databinding.SettingsProfileBinding;
import com.jalromex.sleepstories.data.account.SettingsProfileViewData;

public class SettingsProfileComponent extends ConstraintLayout  {

    private SettingsProfileBinding binding;

    /**
     * Only the attribute-set constructor is defined, so creating this view in code needs an
     * AttributeSet; the binding is ready once construction ends.
     */
    public SettingsProfileComponent(Context context, AttributeSet attrs) {
        super(context, attrs);

        initBinding();

    }

    private void initBinding() {
        LayoutInflater inflater =
                (LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Passing this as parent with attach set to true makes the inflated layout a child of this
        // ConstraintLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_settings_profile, this, true);
    }

    public void clearData() {
        // The cast selects the SettingsProfileViewData overload of setData for the null argument.
        binding.setData((SettingsProfileViewData)null);
        binding.h();
        binding.profileLayout.requestLayout();

    }

    public SettingsProfileViewData getData() {
        return binding.getData();
    }

    public void setData(SettingsProfileViewData data) {
        binding.setData(data);
        binding.h();
        binding.profileLayout.requestLayout();
     }

    public void setListener(SettingsProfileListener listener) {
        binding.setListener(listener);
    }
}
