/*
 * Produces a space-separated version string of name/version entries: the set given at construction
 * is formatted once, and each request appends whatever the shared storage holds at that moment.
 */
package app.libversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class VersionInfoProvider implements VersionStringSource {

    public final String versionString;
    public final HeartBeatStorage storage;

    public VersionInfoProvider(Set<LibraryVersionInfo> versions, HeartBeatStorage storage) {
        this.versionString = buildVersionString(versions);
        this.storage = storage;
    }

    public static String buildVersionString(Set<LibraryVersionInfo> androidVersionInfo) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<LibraryVersionInfo> iterator = androidVersionInfo.iterator();

        while (iterator.hasNext()) {
            LibraryVersionInfo library = iterator.next();
            stringBuilder
                    .append(library.libraryName())
                    .append('/')
                    .append(library.version());

            // The separator is added only between entries; for a/1 and b/2 the result is "a/1
            // b/2", and an empty set gives an empty string.
            if (iterator.hasNext()) {
                stringBuilder.append(' ');
            }
        }

        return stringBuilder.toString();
    }

    @Override
    public final String getVersionString() {
        String androidVersion = this.versionString;
        HeartBeatStorage storage = this.storage;
        Set<LibraryVersionInfo> androidHeartbeats;
        synchronized (storage.libraries) {
            // Copies the shared set under its lock into an insertion-ordered snapshot, so the
            // formatting below never iterates the live set while other threads add to it.
            androidHeartbeats = Collections.unmodifiableSet(new LinkedHashSet<>(storage.libraries));
        }
        if (androidHeartbeats.isEmpty()) {
            return androidVersion;
        }
        // With an empty fixed string and one stored entry x/1, the result is " x/1", starting with
        // the space.
        StringBuilder builder = new StringBuilder().append(androidVersion).append(' ');
        Set<LibraryVersionInfo> registeredVersions;
        synchronized (storage.libraries) {
            registeredVersions = androidHeartbeats;
        }
        return builder.append(buildVersionString(registeredVersions)).toString();
    }
}
