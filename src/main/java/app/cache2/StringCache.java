/*
 * Pairs a ValueProvider of CacheEntry with a per-instance string map, fixed at construction.
 */
package app.cache2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import model.CacheEntry;

import providers.ValueProvider;

public final class StringCache {

  public final Map<String,String> entries;
  public final ValueProvider<CacheEntry> provider;

  public StringCache(ValueProvider<CacheEntry> provider) {
    // Collections.synchronizedMap locks single calls; iterating over entries still needs
    // synchronized (entries).
    this.entries = Collections.synchronizedMap(new HashMap<>());
    this.provider = provider;
  }

}
