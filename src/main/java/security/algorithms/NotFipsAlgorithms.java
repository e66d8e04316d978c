package security.algorithms;

import crypto.CryptoPrimitive;

import fips.FipsSupport;

/**
 * Marks this primitive as not FIPS compatible.
 */
public final class NotFipsAlgorithms implements CryptoPrimitive {
  /**
   * Compatibility level reported for this primitive: the algorithm is not FIPS compatible.
   */
  public static final FipsSupport.Compatibility algorithm = FipsSupport.Compatibility.ALGORITHM_NOT_FIPS;
}
