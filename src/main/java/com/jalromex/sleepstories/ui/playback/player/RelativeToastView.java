/*
 * Toast-like overlay that fades its own alpha in and out and hides itself after a delay. One
 * visible flag guards each transition, so repeated show or hide calls start no new fade, and each
 * show call replaces the pending auto-hide on the shared handler.
 */
package com.jalromex.sleepstories.ui.playback.player;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.databinding.ToastBinding;

public class RelativeToastView extends ConstraintLayout {

    private ToastBinding binding;
    private boolean visible = false;
    /**
     * Used as the duration for both fading in and fading out, in milliseconds.
     */
    private int fadeInDuration = 1000;
    private int displayDuration = 2000;
    /**
     * Built with no looper argument, so it posts to the looper of the thread that constructs the
     * view.
     */
    private Handler handler = new Handler();

    public RelativeToastView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflateBinding();
    }

    private void animateAlpha(View view, float to, long duration) {
        // Starting from the current alpha means an interrupted fade continues from where it is.
        // For example, at alpha 0.4 a fade to 1 covers the remaining 0.6 over the full duration.
        ObjectAnimator currentAnimator = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), to);
        currentAnimator.setDuration(duration);
        currentAnimator.start();
    }

    public void setText(String text) {
        binding.setText(text);
    }

    public void hideToast() {
        if(visible) {
            animateAlpha(this, 0, fadeInDuration);
            visible = !visible;
        }
    }

    public void inflateBinding() {
        binding = DataBindingUtil.inflate(
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.toast, this, true);
    }


    public void showToast(boolean animate) {
        if(!visible) {
            animateAlpha(this, 1, animate ? fadeInDuration : 0);
            visible = !visible;
        }
        // Every call posts another hide, even while already visible. Earlier callbacks are
        // removed first, so only the latest one fires.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::hideToast, displayDuration);
    }

    /**
     * The parameter shadows the field, so the given delay applies to this call only and the 2000
     * ms default stays unchanged.
     */
    public void showToastFor(boolean animate, int displayDuration) {
        if(!visible) {
            animateAlpha(this, 1, animate ? fadeInDuration : 0);
            visible = !visible;
        }
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::hideToast, displayDuration);
    }
}
