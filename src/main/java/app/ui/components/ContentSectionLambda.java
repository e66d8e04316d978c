/*
 * Restart lambda that re-invokes BottomActionButton with the modifier, content and flag words
 * captured at construction.
 */
package app.ui.components;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentSectionLambda implements Function2 {
  public final Modifier modifier;

  public final Function0 content;

  public final int changedBits;

  public final int defaultBits;

  public ContentSectionLambda(Modifier modifier, Function0 content, int changedBits, int defaultBits) {
    this.modifier = modifier;
    this.content = content;
    this.changedBits = changedBits;
    this.defaultBits = defaultBits;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Number) changedArg).intValue();
    // The incoming flag value is read and ignored; the stored bits are passed with bit 1 set, the
    // bit other lambdas here hand to shouldExecute as its second argument, and defaultBits goes
    // through unchanged.
    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);

    BottomActionButtonsKt.BottomActionButton(this.modifier, this.content, composer, changed, this.defaultBits);
    return kotlin.Unit.INSTANCE;
  }
}
