/*
 * Holds the tutorial bubble's container and text view; setText stores the string and schedules a
 * pass, and the pass writes it into the text view.
 */
package com.jalromex.sleepstories.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalromex.sleepstories.R;

/** Binding of layout/tutorial_bubble (written: the generated class is found nowhere). */
public class TutorialBubbleBinding extends ViewDataBinding {
    public final View bubbleContainer;
    public final TextView bubbleText;
    private String text;

    public TutorialBubbleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // bubbleContainer is exposed for callers only; the binding pass writes nothing to it.
        bubbleContainer = root.findViewById(R.id.bubble_container);
        bubbleText = root.findViewById(R.id.bubble_text);
    }

    public void setText(String text) {
        this.text = text;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // For example, setText("Tap here") followed by executePendingBindings shows "Tap here";
        // before that pass the view keeps its old text.
        bubbleText.setText(text);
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
