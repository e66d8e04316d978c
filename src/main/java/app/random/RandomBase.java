/*
 * Draws random ints from an abstract bit source. nextIntRange maps a half-open range onto nextBits
 * or nextInt2 without bias. DefaultRandom forwards each call to implRandom, which is chosen once
 * by platform version.
 */
package app.random;

import app.platform.PlatformVersion;

import app.random.platform.PlatformRandom;

import java.io.Serializable;

public abstract class RandomBase {

  public abstract int nextBits(int bits);

  public abstract int nextInt2();

  public abstract int nextIntBelow(int until);

  /**
   * Returns a value in [from, until) and throws when until <= from, so an empty range never loops.
   */
  public int nextIntRange(int from, int until) {
    if (until <= from) {
      throw new IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").");
    }

    int n = until - from;

    if (n <= 0 && n != Integer.MIN_VALUE) {
      // the range does not fit in an int: draw until a value falls inside it
      while (true) {
        int rnd = nextInt2();
        if ((from <= rnd) && (rnd < until)) {
          return rnd;
        }
      }
    }
    int rnd;
    // A power-of-two width takes exactly that many bits: [10, 18) has n = 8, so nextBits(3) gives
    // 0..7 and the result is 10..17.
    if ((-n & n) == n) {
      rnd = nextBits(31 - Integer.numberOfLeadingZeros(n));
    } else {
      int bits;
      // reject draws that would make the remainder biased
      do {
        // The unsigned shift keeps bits non-negative. The loop test overflows below zero only when
        // bits falls in the last incomplete block of n values.
        bits = nextInt2() >>> 1;
        rnd = bits % n;
      } while (n - 1 + (bits - rnd) < 0);
    }
    return from + rnd;
  }

  public static final DefaultRandom defaultRandom = new DefaultRandom();

  public static final RandomSource implRandom;

  /** Serializable [Random] instance using the default implementation. */
  public static final class DefaultRandom extends RandomBase implements Serializable {

    @Override
    public final int nextBits(int bits) {
      return implRandom.nextBits(bits);
    }

    @Override
    public final int nextInt2() {
      return implRandom.nextInt2();
    }

    @Override
    public final int nextIntBelow(int until) {
      return implRandom.nextIntBelow(until);
    }

    @Override
    public final int nextIntRange(int from, int until) {
      return implRandom.nextIntRange(from, until);
    }
  }

  static {
    // A null version, or one of 34 or above, selects PlatformRandom.
    Integer version = PlatformVersion.Holder.version;
    implRandom =
        version != null && version.intValue() < 34
            ? new RentalPromoItem() : new PlatformRandom();
  }
}
