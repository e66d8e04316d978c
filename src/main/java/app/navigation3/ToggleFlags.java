/*
 * Immutable set of four display flags; three come straight from constructor arguments and hidden
 * is derived from one bit of an int mask. The nested subclasses only forward to this constructor,
 * with DefaultFlags fixing its arguments.
 */
package app.navigation3;

public abstract class ToggleFlags {
  public final boolean showBadge;

  public final boolean showLabel;

  public final boolean allowSkip;

  public final boolean hidden;

  public ToggleFlags(int mask, boolean showBadge, boolean showLabel, boolean allowSkip) {
    // Bit 0x10 of the mask turns the hidden flag off.
    boolean hidden = (mask & 0x10) == 0;
    this.showBadge = showBadge;
    this.showLabel = showLabel;
    this.allowSkip = allowSkip;
    this.hidden = hidden;
  }

  public static final class DefaultFlags extends ToggleFlags {
    public DefaultFlags() {
      // Mask 8 lacks bit 0x10, so these defaults are hidden, with badge and label shown and
      // skipping disallowed.
      super(8, true, true, false);
    }
  }

  public static final class FlagsVariantA extends ToggleFlags {
    public FlagsVariantA(int mask, boolean showBadge, boolean showLabel, boolean allowSkip) {
      super(mask, showBadge, showLabel, allowSkip);
    }
  }

  public static final class FlagsVariantB extends ToggleFlags {
    public FlagsVariantB(int mask, boolean showBadge, boolean showLabel, boolean allowSkip) {
      super(mask, showBadge, showLabel, allowSkip);
    }
  }

  public static final class FlagsVariantD extends ToggleFlags {
    public FlagsVariantD(int mask, boolean showBadge, boolean showLabel, boolean allowSkip) {
      super(mask, showBadge, showLabel, allowSkip);
    }
  }

  public static final class FlagsVariantE extends ToggleFlags {
    public FlagsVariantE(int mask, boolean showBadge, boolean showLabel, boolean allowSkip) {
      super(mask, showBadge, showLabel, allowSkip);
    }
  }
}
