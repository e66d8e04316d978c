/*
 * Abstract binding holder for a content screen that pairs eleven final view references, fixed in
 * the constructor, with eight mutable state fields for header text, load state, screen type, flags
 * and a category filter. Subclasses implement the abstract setters, one per state field, each
 * taking that field's type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.home.LoadState;

import com.jalromex.sleepstories.data.model.story.StoryScreenType;
import com.jalromex.sleepstories.shared.ui.reusable.GradientTextView;
import com.jalromex.sleepstories.ui.content.categories.CategoriesViewModel;
import com.jalromex.sleepstories.ui.home.ContentView;

public abstract class ContentScreenHolder extends k5.e_2 {
  /**
   * None of the m-prefixed fields is set by the constructor, so the strings and objects start null
   * and the booleans false until assigned.
   */
  public String mHeaderTitle;

  public String mHeaderSubtitle;

  public LoadState mContentState;

  public StoryScreenType mScreenType;

  public boolean mLoading;

  public boolean mRefreshing;

  public boolean mSelectionMode;

  public CategoriesViewModel mCategoryFilter;

  public final ImageView artwork;

  public final ConstraintLayout root;

  public final CoordinatorLayout coordinator;

  public final ConstraintLayout container;

  /**
   * A nested binding rather than a plain view, so its own view fields are reached through it.
   */
  public final ButtonBinding sheet;

  public final TextView label;

  public final ComposeView composeView;

  public final ContentView primaryList;

  public final ContentView secondaryList;

  public final RecyclerView recyclerView;

  public final GradientTextView gradientLabel;

  public ContentScreenHolder(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      ImageView artwork, ConstraintLayout root, CoordinatorLayout coordinator,
      ConstraintLayout container, ButtonBinding sheet, TextView label, ComposeView composeView,
      ContentView primaryList, ContentView secondaryList, RecyclerView recyclerView,
      GradientTextView gradientLabel) {
    super(_bindingComponent, _root, 1);
    this.artwork = artwork;
    this.root = root;
    this.coordinator = coordinator;
    this.container = container;
    this.sheet = sheet;
    this.label = label;
    this.composeView = composeView;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.recyclerView = recyclerView;
    this.gradientLabel = gradientLabel;
  }

  /**
   * Each setter below is abstract, so how a new value reaches the views is left to the subclass
   * that implements it.
   */
  public abstract void setHeaderTitle(String headerTitle);

  public abstract void setHeaderSubtitle(String headerSubtitle);

  public abstract void setContentState(LoadState contentState);

  public abstract void setScreenType(StoryScreenType screenType);

  public abstract void setLoading(boolean loading);

  public abstract void setRefreshing(boolean refreshing);

  public abstract void setSelectionMode(boolean selectionMode);

  public abstract void setCategoryFilter(CategoriesViewModel categoryFilter);
}
