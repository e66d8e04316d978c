/*
 * Abstract holder for a GradientTextView title plus two bound values, a click-actions object and a
 * StoryScreenType, which subclasses store through the abstract setters.
 */
package app.databinding;

import android.view.View;

import com.jalromex.sleepstories.data.model.story.StoryScreenType;
import com.jalromex.sleepstories.shared.ui.reusable.GradientTextView;

import app.content.ClickListenerWrapper;
import androidx.databinding.DataBindingComponent;

public abstract class GradientTitleBinding extends k5.e_2 {
  /**
   * Receives the titleView constructor argument.
   */
  public final GradientTextView button;

  public ClickListenerWrapper mActions;

  public StoryScreenType mScreenType;

  public GradientTitleBinding(DataBindingComponent _bindingComponent, View _root,
      GradientTextView titleView) {
    super(_bindingComponent, _root, 0);
    this.button = titleView;
  }

  /**
   * Takes View.OnClickListener while the field is ClickListenerWrapper, so implementations must cast.
   */
  public abstract void setActions(View.OnClickListener actions);

  public abstract void setScreenType(StoryScreenType screenType);

  /**
   * This compiles only because ClickListenerWrapper is a View.OnClickListener, so the stored
   * wrapper is returned unchanged.
   */
  public View.OnClickListener getActions() {
    return mActions;
  }

  public StoryScreenType getScreenType() {
    return mScreenType;
  }
}
