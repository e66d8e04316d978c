/*
 * Maps a layout resource id to a new binding over the given view, building a fresh binding on
 * every call. Ids are tested one by one in a fixed chain and the first match wins; an id not in
 * the chain gives null. The array overload accepts only a single root view and otherwise hands off
 * to the single-view method.
 */
package com.jalromex.sleepstories.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalromex.sleepstories.R;

/**
 * The bindings of the older screens' layouts, which the app's DataBinderMapperImpl does not map
 * (written: their generated mapper is found nowhere). It answers null for every other layout.
 */
public class OlderLayoutsBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.toast) {
            return new ToastBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.tutorial_bubble) {
            return new TutorialBubbleBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.terms_settings) {
            return new TermsSettingsBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.view_bonus_lock) {
            // Some bindings live in the databinding and wd packages rather than this one; each
            // must still take a DataBindingComponent and a View.
            return new databinding.ViewBonusLockBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.pointer_view) {
            return new databinding.PointerViewBinding(bindingComponent, view);
        }
        // A layout gets a binding from this mapper only if it has a test in this chain, so adding
        // a layout means adding its test here.
        if (layoutId == R.layout.filters_view) {
            return new FiltersViewBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.categories_view) {
            return new CategoriesViewBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.category_item_view) {
            return new CategoryItemViewBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.view_time_slider) {
            return new wd.ViewTimeSliderBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_referrals) {
            return new wd.ReferralsBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.manage_profiles) {
            return new databinding.ManageProfilesBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_onboarding) {
            return new databinding.ActivityOnboardingBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.mindfulness_popup) {
            return new MindfulnessPopupBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.purchase_button_view) {
            return new PurchaseButtonViewBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.view_settings_profile) {
            return new SettingsProfileBinding(bindingComponent, view);
        }
        // Null here means this mapper has no binding for the id, not that inflation failed.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A layout whose root is a merge arrives as several views; only exactly one view is
        // handled, so none or two or more give null. For example, one view with R.layout.toast
        // yields a ToastBinding over that view.
        return views.length == 1 ? getDataBinder(bindingComponent, views[0], layoutId) : null;
    }
}
