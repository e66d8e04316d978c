/*
 * Tags a primitive with the BoringCrypto-required compatibility level through one public static
 * constant, without any instance state.
 */
package security.algorithms;

import crypto.CryptoPrimitive;

import fips.FipsSupport;

/**
 * Marks this primitive as requiring BoringCrypto.
 */
public final class BoringCryptoAlgorithms implements CryptoPrimitive {
  public static final FipsSupport.Compatibility algorithm = FipsSupport.Compatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;
}
