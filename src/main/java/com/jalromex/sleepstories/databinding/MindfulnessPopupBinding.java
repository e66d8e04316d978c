/*
 * Wraps the mindfulness popup's views: a close button and a subscribe button with a highlight text
 * nested in it. SubscribeButton lets callers reach that text and set a click on the whole button
 * without handling the raw view.
 */
package com.jalromex.sleepstories.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalromex.sleepstories.R;

/** Binding of layout/mindfulness_popup (written: the generated class is found nowhere). */
public class MindfulnessPopupBinding extends ViewDataBinding {
    public final SubscribeButton subscribeButton;
    public final View closeButton;

    public MindfulnessPopupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The highlight text is searched for under the subscribe button's view, not the popup
        // root, so it must be nested inside that button.
        subscribeButton = new SubscribeButton(root.findViewById(R.id.subscribe_button));
        closeButton = root.findViewById(R.id.close_button);
    }

    /** The subscribe button with the text it highlights. */
    public static class SubscribeButton {
        public final TextView highlightText;
        private final View view;

        SubscribeButton(View view) {
            this.view = view;
            highlightText = view.findViewById(R.id.highlight_text);
        }

        /**
         * The listener goes on the button's root view; passing null removes the click handler.
         */
        public void setOnClickListener(View.OnClickListener listener) {
            view.setOnClickListener(listener);
        }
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
