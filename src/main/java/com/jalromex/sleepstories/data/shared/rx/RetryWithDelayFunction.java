/*
 * Supplies the retry decision for an RxJava error stream. Each emitted error either becomes a
 * timer that triggers another attempt or is re-emitted to end the stream. An error is retried only
 * while the running count stays within maxRetries and its class equals retryOnException.
 */
package com.jalromex.sleepstories.data.shared.rx;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;
import timber.log.Timber;

public class RetryWithDelayFunction implements Function<Flowable<? extends Throwable>, Publisher<Object>> {
  private static final String TAG = "RetryWithDelayFunction";
  private final int maxRetries;
  private final long retryDelaySeconds;
  private final RetryDelayStrategy retryDelayStrategy;
  private final Class retryOnException;
  /**
   * Never reset, so a single instance reused across subscriptions keeps counting from earlier
   * failures.
   */
  private int retryCount;


  public RetryWithDelayFunction(final int maxRetries, final long retryDelaySeconds,
      final RetryDelayStrategy retryDelayStrategy, final Class retryOnException) {
    this.maxRetries = maxRetries;
    this.retryDelaySeconds = retryDelaySeconds;
    this.retryDelayStrategy = retryDelayStrategy;
    this.retryOnException = retryOnException;
  }

  /**
   * With retryDelaySeconds 2, the constant strategy waits 2, 4 and 6 seconds on attempts 1 to 3,
   * and the exponential one waits 2, 4 and 8. Any other strategy gets 0.
   */
  private long delaySeconds() {
    switch (retryDelayStrategy) {
      case CONSTANT_DELAY_WITH_RETRY_COUNT :
        return retryDelaySeconds * retryCount;
      case EXPONENTIAL_RETRY_COUNT:
        return (long) Math.pow(retryDelaySeconds, retryCount);
    }

    return 0;

  }

  @Override
  public Publisher<Object> apply(final Flowable<? extends Throwable> errors) {
    return errors.flatMap((Throwable error) -> {
          // The count rises before the class test, so a non-matching error still uses up an
          // attempt. Exact class equality means subclasses are not retried. With maxRetries 3, the
          // fourth error ends the stream.
          if (++retryCount <= maxRetries && error.getClass().equals(retryOnException)) {
            final long seconds = delaySeconds();
            Timber.tag(TAG).d("Retrying...attempt %d in %d second(s).", retryCount, seconds);
            return Flowable.timer(seconds, TimeUnit.SECONDS);
          }
          Timber.tag(TAG).d("Exhausted all retries: %d.", maxRetries);

          return Flowable.error(error);
        }
    );
  }
}
