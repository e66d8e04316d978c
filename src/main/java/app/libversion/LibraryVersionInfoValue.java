/*
 * Holds one library name and version as a value object whose equality, hash and text form all use
 * both fields.
 */
package app.libversion;

import formatting.ParamsFormatter;

/** Immutable library name and version pair. */
public final class LibraryVersionInfoValue extends LibraryVersionInfo {

  /** The name of the library. */
  public final String libraryName;

  /** The version of the library. */
  public final String version;

  public LibraryVersionInfoValue(String libraryName, String version) {
    this.libraryName = libraryName;
    // Only the version is checked for null; a null library name is stored and then makes equals
    // and hashCode throw NullPointerException.
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public final String libraryName() {
    return libraryName;
  }

  @Override
  public final String version() {
    return version;
  }

  @Override
  public final boolean equals(Object o) {
    if (o != this) {
      // Any LibraryVersionInfo counts, not just this class, compared through its accessors.
      if (o instanceof LibraryVersionInfo) {
        LibraryVersionInfo other = (LibraryVersionInfo) o;
        if (libraryName.equals(other.libraryName()) && version.equals(other.version())) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Mixes the name hash with a fixed constant and the multiplier 1000003 before XOR-ing in the
    // version hash, so equal pairs always hash equally.
    return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder builder =
        new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version=");
    return ParamsFormatter.appendAndBuild(version, "}", builder);
  }
}
