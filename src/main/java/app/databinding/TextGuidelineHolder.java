/*
 * Abstract binding holder for a heading, a layout guideline, an image and a caption, all fixed at
 * construction; subclasses implement bindText to put a string into the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

public abstract class TextGuidelineHolder extends k5.e_2 {
  public final TextView heading;

  public final Guideline guideline;

  public final ImageView image;

  public final TextView caption;

  public TextGuidelineHolder(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      TextView heading, Guideline guideline, ImageView image, TextView caption) {
    super(_bindingComponent, _root, 0);
    this.heading = heading;
    this.guideline = guideline;
    this.image = image;
    this.caption = caption;
  }

  public abstract void bindText(String text);
}
