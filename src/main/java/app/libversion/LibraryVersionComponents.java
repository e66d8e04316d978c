package app.libversion;

import android.content.Context;

import lg.m_2;

/** Builds components that provide library version info. */
public final class LibraryVersionComponents {

  /**
   * Allows library versions to use contexts to extract the version string from the library.
   *
   * @param <T> The type of context to provide to retrieve the version from.
   */
  public interface ContextVersionProvider<T> {
    /** Extracts a version from the context. */
    String getLibraryVersion(Context context);
  }

  /**
   * Creates a component that uses the context and a {@link ContextVersionProvider} to extract the
   * library's current version.
   */
  public static lg.b_2<?> contextualLibraryVersionComponent(
      String libraryName, ContextVersionProvider<Context> versionExtractor) {
    // The version is read from the Context only when the component is created.
    lg.b_2.a_2 builder = lg.b_2.a(LibraryVersionInfo.class);
    builder.e = 1;
    builder.a(m_2.b(Context.class));
    // The factory takes the given name and extractor and keeps them as they are.
    builder.f = new ContextLibraryVersionRegistrar(libraryName, versionExtractor);
    return builder.b();
  }

  /** Creates a component that provides a fixed library version string. */
  public static lg.b_2<?> libraryVersionComponent(String libraryName, String libVersion) {
    // Built eagerly, so a null libVersion throws NullPointerException here, not later.
    LibraryVersionInfoValue info = new LibraryVersionInfoValue(libraryName, libVersion);
    // Same type key and builder settings as the contextual variant. Keep the two in step.
    lg.b_2.a_2 builder = lg.b_2.a(LibraryVersionInfo.class);
    builder.e = 1;
    builder.f = new lg.a_2(info);
    return builder.b();
  }
}
