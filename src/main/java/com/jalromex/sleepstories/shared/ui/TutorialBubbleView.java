/*
 * A ConstraintLayout that inflates a tutorial bubble layout through data binding and fades itself
 * in and out by animating its own alpha. The shown flag records the last requested visibility, so
 * repeated show or hide calls do not start a new fade. The bubble's horizontal position switches
 * between centred and start-aligned by changing the bubble container's constraint layout params in
 * a posted task. initView must run before any other method, because each one uses the binding it
 * creates; the constructor handles this.
 */
package com.jalromex.sleepstories.shared.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.databinding.TutorialBubbleBinding;
import com.jalromex.sleepstories.util.DimensionUtils;

public class TutorialBubbleView extends ConstraintLayout {
    private TutorialBubbleBinding binding;
    private boolean shown;
    private int animDuration;

    /**
     * The defaults are set before initView, so the flag starts as hidden and a fade lasts 1000 ms.
     */
    public TutorialBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shown = false;
        animDuration = 1000;
        initView();
    }

    /**
     * The fade starts from the view's current alpha, so a fade that is cut short carries on from
     * where it stopped; a duration of 0 applies the end value at once.
     */
    private void animateAlpha(View view, float alpha, long duration) {
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), alpha);
        fadeIn.setDuration(duration);
        fadeIn.start();
    }

    /**
     * The change is posted to the container's queue, so it runs later on the UI thread and not
     * during this call. A bias of 0 pins the bubble to the start, and the 20 dp margin is
     * converted to pixels.
     */
    public void alignToStart() {
        binding.bubbleContainer.post(() -> {
            // The cast needs the container's parent to be a ConstraintLayout.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.bubbleContainer.getLayoutParams();
            params.horizontalBias = 0;
            params.setMarginStart((int) DimensionUtils.dpToPx(20, this.getContext()));
            // Setting the params again makes the container lay out with the new bias and margin.
            binding.bubbleContainer.setLayoutParams(params);
        });
    }

    /**
     * The position is applied on every call, but the fade runs only when the bubble is hidden;
     * passing false for animated fades in with a duration of 0.
     */
    public void showBubble(boolean center, boolean animated) {
        if (center){
            centerBubble();
        } else {
            alignToStart();
        }

        if (!shown) {
            animateAlpha(this, 1, animated ? animDuration : 0);
            shown = !shown;
        }
    }

    public void setText(String text) {
        binding.setText(text);
    }

    /**
     * A bias of 0.5 with a margin of 0 undoes the start alignment made by alignToStart.
     */
    public void centerBubble() {
        binding.bubbleContainer.post(() -> {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.bubbleContainer.getLayoutParams();
            params.horizontalBias = 0.5f;
            params.setMarginStart(0);
            binding.bubbleContainer.setLayoutParams(params);
        });
    }

    /**
     * Fades out over animDuration, and only when the bubble is shown, so a second call does
     * nothing.
     */
    public void hideBubble() {
        if (shown) {
            animateAlpha(this, 0, animDuration);
            shown = !shown;
        }
    }

    /**
     * Like hideBubble, but uses a zero duration, so the bubble disappears at once.
     */
    public void hideBubbleNow(){
        if (shown) {
            animateAlpha(this, 0, 0);
            shown = !shown;
        }
    }

    public void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view makes the inflated bubble layout its child.
        binding = DataBindingUtil.inflate(inflater, R.layout.tutorial_bubble, this, true);
        // Sets the default text, which later calls to setText replace.
        setText(getContext().getString(R.string.tutorial_text));
    }

}
