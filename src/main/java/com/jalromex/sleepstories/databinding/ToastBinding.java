/*
 * Shows a string in the toast layout's text view: setText stores it and schedules a pass, and
 * executeBindings copies it onto the view.
 */
package com.jalromex.sleepstories.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalromex.sleepstories.R;

/** Binding of layout/toast (written: the generated class is found nowhere): its text variable. */
public class ToastBinding extends ViewDataBinding {
    public final TextView toastText;
    private String text;

    public ToastBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        toastText = root.findViewById(R.id.toast_text);
    }

    public void setText(String text) {
        this.text = text;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Runs during the binding pass, so the new text appears only once that pass runs; a null
        // text leaves the view empty.
        toastText.setText(text);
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
