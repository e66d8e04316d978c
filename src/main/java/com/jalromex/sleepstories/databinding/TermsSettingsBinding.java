/*
 * Finds the terms screen's back, close, privacy and terms views by id and keeps one click
 * listener, which the binding pass puts on close, privacy and terms. Because one listener serves
 * all three, it must tell them apart by the View it receives.
 */
package com.jalromex.sleepstories.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalromex.sleepstories.R;

/** Binding of layout/terms_settings (written: the generated class is found nowhere): the click listener goes to close, privacy and terms. */
public class TermsSettingsBinding extends ViewDataBinding {
    public final View backButton;
    public final View close;
    public final View privacy;
    public final View tos;
    private View.OnClickListener clickListener;

    public TermsSettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // backButton is looked up but never given the listener; it has a click handler only if a
        // caller sets one on it.
        backButton = root.findViewById(R.id.back_button);
        close = root.findViewById(R.id.close);
        privacy = root.findViewById(R.id.privacy);
        tos = root.findViewById(R.id.tos);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        // Stored now and applied on the next pass; until that pass runs, the views keep their
        // previous listeners.
        this.clickListener = clickListener;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        close.setOnClickListener(clickListener);
        privacy.setOnClickListener(clickListener);
        tos.setOnClickListener(clickListener);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return true;
    }
}
