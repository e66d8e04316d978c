/*
 * Immutable configuration-check result whose implementation AutoValue generates: a status, a
 * message and a retry delay in milliseconds.
 */
package app.retry;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ConfigCheck {
  public abstract ConfigStatus getStatus();
  public abstract String getMessage();
  public abstract long getRetryAfterMillis();

  public enum ConfigStatus {
    OK,
    BAD_CONFIG,
    AUTH_ERROR
  }
}
