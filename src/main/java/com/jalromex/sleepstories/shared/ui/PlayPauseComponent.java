/*
 * A RelativeLayout that inflates the play-control layout into itself and shows one child view
 * according to playState. State 0 shows loadingView, 1 shows playView and starts its animation,
 * and 2 shows pauseView. setPlayState stores the state and reapplies the visibilities, which also
 * queues a redraw of playView.
 */
package com.jalromex.sleepstories.shared.ui;

import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.databinding.PlayControlsBinding;

import com.jalromex.sleepstories.R;

import viewbinding.ViewBinders;

public class PlayPauseComponent extends RelativeLayout {

  public final PlayControlsBinding binding;
  /**
   * Starts at 0, so the constructor first shows loadingView. Values other than 0, 1 and 2 leave
   * the visibilities as they were, but still trigger the redraw.
   */
  public int playState = 0;

  public PlayPauseComponent(Context context, AttributeSet attrs) {
    super(context, attrs);
    final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // The third and fourth arguments attach the inflated layout directly to this view.
    binding = (PlayControlsBinding) ViewBinders.inflate(inflater, R.layout.view_playpause, this, true);
    updateViews();
  }

  public final void updateViews() {
    switch (playState) {
      case 0:
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.pauseView.setVisibility(View.GONE);
        // INVISIBLE, unlike GONE, keeps playView's space in the layout while it is hidden.
        binding.playView.setVisibility(View.INVISIBLE);
        break;
      case 2:
        binding.loadingView.setVisibility(View.GONE);
        binding.pauseView.setVisibility(View.VISIBLE);
        binding.playView.setVisibility(View.INVISIBLE);
        break;
      case 1:
        binding.loadingView.setVisibility(View.GONE);
        binding.pauseView.setVisibility(View.GONE);
        binding.playView.setVisibility(View.VISIBLE);
        // Assumes playView's drawable is an AnimatedVectorDrawable. Otherwise the cast throws. The
        // animation is started each time state 1 is applied.
        final AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) binding.playView.getDrawable();
        drawable.start();
        break;
    }
    // Calls the overridden invalidate below, which redraws only playView.
    invalidate();
  }

  // May run from the superclass constructor, before the binding exists.
  @Override
  public final void invalidate() {
    if (binding != null) {
      // postInvalidate queues the redraw on the UI thread, so it works even when called from
      // another thread.
      binding.playView.postInvalidate();
    }
  }

  public void setPlayState(int state) {
    playState = state;
    updateViews();
  }
}
