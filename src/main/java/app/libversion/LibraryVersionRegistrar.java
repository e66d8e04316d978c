package app.libversion;

import java.util.Set;

import lg.y_2;
import lg.z_2;

/** Component factory that builds the version string provider from all registered library versions. */
public final class LibraryVersionRegistrar implements lg.e_2 {

    /**
     * For example, createBuilder(3, "v", "x") yields "v3x".
     */
    public static StringBuilder createBuilder(int number, String prefix, String suffix) {
        return (new StringBuilder(prefix)).append(number).append(suffix);
    }

    @Override
    public Object b(z_2 container) {
        // Every LibraryVersionInfo the container returns goes into the one version string.
        Set versions = container.f(y_2.a(LibraryVersionInfo.class));
        // Lazily creates the shared registry with double-checked locking.
        HeartBeatStorage storage = HeartBeatStorage.instance;
        if (storage == null) {
            synchronized (HeartBeatStorage.class) {
                // Read again under the lock so that an instance set by a racing thread is kept,
                // not replaced.
                storage = HeartBeatStorage.instance;
                if (storage == null) {
                    storage = new HeartBeatStorage();
                    HeartBeatStorage.instance = storage;
                }
            }
        }
        // Every provider built here shares the single process-wide storage.
        return new VersionInfoProvider(versions, storage);
    }
}
