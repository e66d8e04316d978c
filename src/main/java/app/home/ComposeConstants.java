/*
 * Holds one shared, untracked composable lambda, built once at class load from a
 * HomeLoadingContent under a fixed key.
 */
package app.home;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposeConstants {

  public static final ComposableLambda placeholderContent;

  static {
    HomeLoadingContent homeLoadingContent = new HomeLoadingContent();
    placeholderContent = ComposableLambdaKt.composableLambdaInstance(862155721, false, homeLoadingContent);
  }
}
