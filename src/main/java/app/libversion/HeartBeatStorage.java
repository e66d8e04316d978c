package app.libversion;

import java.util.HashSet;

/** Process-wide set of additionally registered library versions. */
public final class HeartBeatStorage {

    /**
     * Volatile so that the double-checked creation in the registrar publishes a fully built
     * object.
     */
    public static volatile HeartBeatStorage instance;
    /**
     * Code that uses this set locks on the set itself.
     */
    public final HashSet<LibraryVersionInfo> libraries = new HashSet<>();
}
