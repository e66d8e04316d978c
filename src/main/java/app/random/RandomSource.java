package app.random;

import java.util.Random;

/**
 * Every draw goes to the Random returned by getRandom(), which is fetched anew on each call.
 */
public abstract class RandomSource extends RandomBase {

  public abstract Random getRandom();

  @Override
  public final int nextInt2() {
    return getRandom().nextInt();
  }

  @Override
  public final int nextIntBelow(int until) {
    // Random.nextInt rejects an until of zero or less with IllegalArgumentException.
    return getRandom().nextInt(until);
  }

  @Override
  public final int nextBits(int bitCount) {
    // the mask yields 0 for bitCount 0, where a shift by 32 would keep every bit
    return (getRandom().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
  }
}
