/*
 * Abstract holder for a list screen with loading, empty and recycler views, a nested error-retry
 * binding and the current LoadState.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.LoadState;

public abstract class ListErrorBinding extends k5.e_2 {
  public final ComposeView loadingView;

  public final ButtonBinding errorRetry;

  public final RecyclerView recyclerView;

  public final ComposeView emptyView;

  public LoadState state;

  /**
   * Arguments arrive in a different order from ListStateBinding's, with emptyView before
   * recyclerView. Each one is stored once in its final field.
   */
  public ListErrorBinding(View _root, ComposeView loadingView, ComposeView emptyView,
      RecyclerView recyclerView, androidx.databinding.DataBindingComponent _bindingComponent, ButtonBinding errorRetry) {
    super(_bindingComponent, _root, 1);
    this.loadingView = loadingView;
    this.errorRetry = errorRetry;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  public abstract void setState(LoadState state);
}
