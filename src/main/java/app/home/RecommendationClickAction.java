/*
 * Click action that passes the captured recommendation to the captured listener and returns Unit;
 * a null listener makes invoke throw NullPointerException.
 */
package app.home;

import com.jalromex.sleepstories.domain.Recommendation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RecommendationClickAction implements Function0 {
  public final Function1 $listener;
  public final Recommendation $content;

  public RecommendationClickAction(Function1 listener, Recommendation data) {
    this.$listener = listener;
    this.$content = data;
  }

  @Override
  public final Object invoke() {
    this.$listener.invoke((Object) this.$content);
    return Unit.INSTANCE;
  }
}
