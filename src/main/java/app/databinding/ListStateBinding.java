/*
 * Abstract base of ErrorListStateBinding. It holds the loading, empty and recycler views, the
 * nested errorRetry binding, and the LoadState that decides which of them the subclass makes
 * visible.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.LoadState;
import androidx.databinding.DataBindingComponent;

public abstract class ListStateBinding extends k5.e_2 {
  public final ComposeView loadingView;

  public final ButtonBinding errorRetry;

  public final ComposeView emptyView;

  public final RecyclerView recyclerView;

  /**
   * Written by setState in subclasses; ErrorListStateBinding reads it on each binding pass.
   */
  public LoadState state;

  public ListStateBinding(View _root, ComposeView loadingView, ComposeView emptyView,
      RecyclerView recyclerView, DataBindingComponent _bindingComponent, ButtonBinding errorRetry) {
    super(_bindingComponent, _root, 1);
    this.loadingView = loadingView;
    this.errorRetry = errorRetry;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  public abstract void setState(LoadState state);
}
