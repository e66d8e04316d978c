/*
 * Abstract holder for one RecyclerView with three bound primitives (a span count, an expanded flag
 * and a position), each set by an abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

public abstract class RecyclerBinding extends k5.e_2 {
  public final RecyclerView recycler;

  /**
   * Because these are a primitive int and boolean, all three default to 0 or false and can never
   * be null.
   */
  public int spanCount;

  public boolean expanded;

  public int position;

  public RecyclerBinding(DataBindingComponent _bindingComponent, View _root, RecyclerView recycler) {
    super(_bindingComponent, _root, 0);
    this.recycler = recycler;
  }

  public abstract void setSpanCount(int spanCount);

  public abstract void setExpanded(boolean expanded);

  public abstract void setPosition(int position);
}
