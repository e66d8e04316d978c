/*
 * Abstract binding that holds an ImageView and a WebView from the layout, passing the component,
 * root view and a count of 0 to its superclass.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageWebViewBinding extends k5.e_2 {
  public final ImageView imageView;

  public final WebView webView;

  public ImageWebViewBinding(androidx.databinding.DataBindingComponent component, View paramView, ImageView paramImageView, WebView paramWebView) {
    super(component, paramView, 0);
    this.imageView = paramImageView;
    this.webView = paramWebView;
  }
}
