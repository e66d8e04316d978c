package app.home;

import com.jalromex.sleepstories.domain.Recommendation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each click passes the same captured recommendation to the listener; a null listener throws.
 */
public final class RecommendationClickAction implements Function0 {
  public final fp.l $listener;
  public final Recommendation $content;

  public RecommendationClickAction(fp.l listener, Recommendation data) {
    this.$listener = listener;
    this.$content = data;
  }

  @Override
  public final Object invoke() {
    this.$listener.invoke((Object) this.$content);
    return Unit.INSTANCE;
  }
}
