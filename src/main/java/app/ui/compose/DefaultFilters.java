/*
 * Holds the two shared instances, each built with argument 1 at class load, that
 * MainComposables.renderThemeBackground invokes.
 */
package app.ui.compose;

import app.ui.mapping.MappingDefault;

import com.jalromex.sleepstories.data.filters.SearchDefaultSupplier;

public final class DefaultFilters {
  
  public static final SearchDefaultSupplier defaultFilter;

  public static final MappingDefault defaultSorter;
  
  static {

    defaultFilter = new SearchDefaultSupplier(1);

    defaultSorter = new MappingDefault(1); 

  }

}
