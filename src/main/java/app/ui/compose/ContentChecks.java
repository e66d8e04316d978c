/*
 * Supplies a load hook, a condition check and a composable wrapper. The check throws
 * ValidationException, and the wrapper provides MainComposables.textStyle, the app typography and
 * the theme shapes to its content through ThemeProvider.
 */
package app.ui.compose;

import app.util3.Lists;
import app.util3.Loadable;

import com.google.android.gms.internal.measurement.zd_2;

import androidx.compose.runtime.internal.ComposableLambda;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import theme.ThemeProvider;

import validation.ValidationException;

public final class ContentChecks implements Loadable {

  public static final ContentChecks instance = new ContentChecks(); 

  @Override public Object _load() {
    // value unused; the read initialises Lists
    List items = Lists.items;
    return zd_2.b.get().b();  
  }

  public static void requireCondition(String msg, boolean test) throws ValidationException {
    // A true test returns without effect; a false one throws whatever ValidationException.create
    // builds from a null first argument and msg.
    if (!test) {
      throw ValidationException.create(null, msg);
    }
  }

  public static void showContent(ComposableLambda content, Composer composer, int changed) {

    Composer restartComposer = composer.startRestartGroup(-202752705);

    if (restartComposer.shouldExecute((changed & 3) != 2, changed & 1)) {
      ThemeProvider.provide(MainComposables.textStyle, AppTypography.typography, ThemeShapes.defaultShape, content, restartComposer, 3510);
    } else {
      restartComposer.skipToGroupEnd();
    }
    
    // endRestartGroup must follow startRestartGroup whether or not the body was skipped. A
    // non-null scope lets the runtime rerun this group alone through the lambda given to
    // updateScope.
    ScopeUpdateScope end = restartComposer.endRestartGroup();
    
    if (end != null) {
      end.updateScope(new AccountSettingsContentLambda(content, changed));
    }

  }
  
}
