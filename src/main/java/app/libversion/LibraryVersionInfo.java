package app.libversion;

import com.google.auto.value.AutoValue;

// tracks library and version.
@AutoValue
public abstract class LibraryVersionInfo {

  /** The name of the library. */
  public abstract String libraryName();

  /** The version of the library. */
  public abstract String version();
}
