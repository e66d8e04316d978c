/*
 * Lists pending ids, checks caching, marks ids seen, resolves URLs and reports sync time.
 */
package app.assets;

import java.util.List;

public interface ContentStore {
    List<String> getPendingIds();
    boolean isCached(String id);
    void markSeen(String id);
    String resolveUrl(String type, String id);
    long getLastSyncTime();
}
