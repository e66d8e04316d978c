/*
 * A bottom panel for the story that is playing. It binds a Story's artwork, elapsed time and
 * progress percentage, and slides in or out by animating translationY between 0 and its own
 * measured height. The height is only known after a layout pass, so initialize registers a global
 * layout listener that records it, applies the current expanded flag through show or hide, and
 * then removes itself. The expanded flag, image URL, elapsed time and bound story are saved
 * together in a Bundle. On restore, the story is rebound before the superclass state is applied.
 */
package com.jalromex.sleepstories.shared.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.databinding.CurrentlyPlayingBinding;
import com.jalromex.sleepstories.ImageLoader;
import com.jalromex.sleepstories.data.model.story.Story;
import com.jalromex.sleepstories.util.DateUtils;

public class CurrentlyPlayingComponent extends ConstraintLayout implements ViewTreeObserver.OnGlobalLayoutListener, Animator.AnimatorListener {

  /**
   * Created in initialize, which the constructor calls, so every other method relies on it being
   * non-null.
   */
  private CurrentlyPlayingBinding binding;
  private boolean expanded;
  /**
   * Read with expanded by show and hide to decide whether to skip the animation; it starts true
   * while expanded starts false.
   */
  private boolean ready = true;
  /**
   * Slide distance for hide, in pixels. It stays 0 until onGlobalLayout runs, so a hide before the
   * first layout animates to translationY 0 and leaves the view in place.
   */
  private float measuredHeight = 0.0f;

  private long elapsedMillis;
  private long storyLength;
  private String imageUrl;

  public CurrentlyPlayingComponent(Context context, AttributeSet attrs) {
    super(context, attrs);
    expanded = false;
    initialize();
  }

  public void show() {
    if (ready && expanded) {
      return;
    }
    // Animates back to the resting offset of 0 over 500 ms, and the view is made visible at once
    // so the slide-in can be seen.
    ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", 0);
    animator.setDuration(500);
    animator.start();
    setVisibility(View.VISIBLE);

    expanded = true;
    ready = true;
  }

  public void hide() {
    if (!ready && !expanded) {
      return;
    }
    // Slide down by the view's own height
    ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", measuredHeight);
    animator.setDuration(500);
    animator.start();
    animator.removeAllListeners();
    // Registers this view for the callbacks below, which run when the slide-out ends or is
    // cancelled.
    animator.addListener(this);
    expanded = false;
    ready = false;
  }

  public void setPlayState(PlayPauseComponent.PlayState playState) {
    binding.playPauseButton.setPlayState(playState);
  }

  @Override
  public void onAnimationStart(Animator animation) {

  }

  @Override
  public void onAnimationEnd(Animator animation) {
    setVisibility(View.VISIBLE);
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    setVisibility(View.VISIBLE);
  }

  @Override
  public void onAnimationRepeat(Animator animation) {

  }

  @Override
  public void onAnimationStart(Animator animation, boolean isReverse) {

  }

  @Override
  public void onAnimationEnd(Animator animation, boolean isReverse) {
    setVisibility(View.VISIBLE);
  }

  @Override
  public void onGlobalLayout() {
    // The measured height is valid here because a layout pass has finished, and it becomes the
    // distance hide slides the view.
    measuredHeight = getMeasuredHeight();
    if (expanded) {
      show();
    } else {
      hide();
    }

    // Remove the listener once the height is known.
    getViewTreeObserver().removeOnGlobalLayoutListener(this);
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    if (state instanceof Bundle) {
      Bundle bundle = (Bundle) state;
      imageUrl = bundle.getString("image_ref");
      expanded = bundle.getBoolean("currently_playing_ref", false);
      // The superclass state was nested under component_state when saving, so it is unwrapped here
      // and handed to super below.
      state = bundle.getParcelable("component_state");
      Story story = (Story)bundle.getParcelable("story_state");
      elapsedMillis = bundle.getLong("elapsed_millis_ref");
      // The restored elapsed time is passed in so progress resumes where it was instead of
      // restarting at 0.
      bindStory(story, elapsedMillis, imageUrl);
    }
    super.onRestoreInstanceState(state);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    Bundle bundle = new Bundle();
    bundle.putParcelable("component_state", super.onSaveInstanceState());
    bundle.putBoolean("currently_playing_ref", expanded);
    bundle.putParcelable("story_state", binding.getStory());
    bundle.putString("image_ref", imageUrl);
    bundle.putLong("elapsed_millis_ref", elapsedMillis);
    return bundle;
  }

  private void initialize() {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    binding = DataBindingUtil.inflate(inflater, R.layout.view_currently_playing, this, true);
    setVisibility(View.INVISIBLE);
    getViewTreeObserver().addOnGlobalLayoutListener(this);
  }

  public void setEventListener(ActivityCallbacks callback) {
    binding.setEventListener(callback);
  }

  public void setNewDailyDiary(Story dailyDiary) {
    // A daily diary uses its character artwork, while setNewStory uses the tile image; both
    // restart progress at 0.
    bindStory(dailyDiary, 0, dailyDiary.getCharacterUrl());
  }

  public void setNewStory(Story story) {
    bindStory(story, 0, story.getTileUrl());
  }

  private void bindStory(Story story, long elapsedMills, String imageUrl) {
    binding.setStory(story);
    // A null story still replaces the bound story, but the image URL, length and progress keep
    // their previous values.
    if (story != null) {
      this.imageUrl = imageUrl;
      storyLength = story.getLength();
      updateProgress(elapsedMills);
      ImageLoader.with(binding.getRoot().getContext()).load(imageUrl).transition(com.bumptech.glide.load.c.c.c_2.c()).into(binding.storyImage);
    }
  }

  /**
   * storyLength must already be set when this runs, or calculatePercent sees 0 and the bar shows
   * 0.
   */
  public void updateProgress(long progressMillis) {
    elapsedMillis = progressMillis;
    binding.elapsedText.setText(DateUtils.formatTime(progressMillis));
    binding.progressBar.setProgress(calculatePercent(progressMillis, storyLength));

  }

  private int calculatePercent(long currentMillis, long totalMillis) {
    if (totalMillis == 0) return 0;
    // The result is an integer percentage truncated toward zero, computed in long arithmetic. For
    // example, 90000 ms of a 600000 ms story gives 9000000 / 600000 = 15. A zero length returns 0
    // above instead of dividing by zero.
    return (int) (currentMillis * 100 / totalMillis);
  }
}
