/*
 * Tracks failed requests and decides when the next request may be sent. updateBackoff is called
 * with each response's HTTP status. Codes 2xx, 401 and 404 reset the failure count; any other code
 * increments it and moves nextAllowedTime forward. canRequest allows a request whenever no
 * failures are counted, and otherwise only after that time has passed.
 */
package app.retry;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import app.core.EnvironmentProvider;
import app.time.WallClock;

public final class RetryBackoff {
  public static final long DEFAULT_BACKOFF_MILLIS = TimeUnit.HOURS.toMillis(24);
  public static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30);

  public long nextAllowedTime;
  public int failureCount;
  public final EnvironmentProvider env;

  public RetryBackoff() {
    // Creates the shared clock and environment singletons on first use, and reuses them on every
    // later construction.
    if (WallClock.instance == null) {
      // Reading the pattern initializes EnvironmentProvider before the clock is created.
      Pattern pattern = EnvironmentProvider.PATTERN;
      WallClock.instance = new WallClock();
    }
    WallClock clock = WallClock.instance;
    if (EnvironmentProvider.instance == null) {
      EnvironmentProvider.instance = new EnvironmentProvider(clock);
    }
    env = EnvironmentProvider.instance;
  }

  public final synchronized boolean canRequest() {
    if (failureCount == 0) {
      return true;
    }
    // The comparison is strictly greater, so a request made exactly at nextAllowedTime is still
    // refused.
    return System.currentTimeMillis() > nextAllowedTime;
  }

  public final synchronized void updateBackoff(int statusCode) {
    long backoffMillis;

    if ((statusCode >= 200 && statusCode < 300)
        || statusCode == 401
        || statusCode == 404) {
      synchronized (this) {
        failureCount = 0;
      }
      return;
    }

    failureCount++;

    synchronized (this) {
      if (statusCode == 429
          || (statusCode >= 500 && statusCode < 600)) {
        long jitter = (long) (Math.random() * 1000);
        // Example: a third failure with status 429 gives 2^3 = 8 ms plus 0 to 999 ms of jitter,
        // and the result is capped at MAX_BACKOFF_MILLIS.
        backoffMillis = (long) Math.min(Math.pow(2, failureCount) + jitter, MAX_BACKOFF_MILLIS);
      } else {
        // Any other error status, for example 400, waits DEFAULT_BACKOFF_MILLIS.
        backoffMillis = DEFAULT_BACKOFF_MILLIS;
      }
    }
    nextAllowedTime = System.currentTimeMillis() + backoffMillis;
  }
}
