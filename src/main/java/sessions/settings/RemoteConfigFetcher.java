/*
 * Contract for one remote settings request with options, success handler, error logger and
 * continuation.
 */
package sessions.settings;

import java.util.Map;

public interface RemoteConfigFetcher {

    /**
     * Fetches the remote settings configs.
     */
    Object fetch(
            Map options, FetchSuccessHandler successHandler, FetchErrorLogger errorLogger, FetchContinuation
                    continuation);
}
