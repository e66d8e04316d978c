/*
 * Factory that, when asked for its value, reads a version through the stored provider using the
 * Context it fetches from the container argument, and pairs it with the fixed library name.
 */
package app.libversion;

import android.content.Context;

import lg.z_2;

/** Creates library version info with a version read from the Context. */
public final class ContextLibraryVersionRegistrar implements lg.e_2 {
  public final String libraryName;
  public final LibraryVersionComponents.ContextVersionProvider contextVersionProvider;

  public ContextLibraryVersionRegistrar(
      String libraryName, LibraryVersionComponents.ContextVersionProvider contextVersionProvider) {
    this.libraryName = libraryName;
    this.contextVersionProvider = contextVersionProvider;
  }

  @Override
  public final Object b(z_2 container) {
    Context context = container.a(Context.class);
    // A null version from the provider makes the LibraryVersionInfoValue constructor throw
    // NullPointerException.
    String version = contextVersionProvider.getLibraryVersion(context);
    return new LibraryVersionInfoValue(libraryName, version);
  }
}
