package wd;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_referrals (written: ReferralsActivity names it, found nowhere). The
 * activity reads no view of it; its nav host is found by id.
 */
public class ReferralsBinding extends ViewDataBinding {

    public ReferralsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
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
        return false;
    }
}
