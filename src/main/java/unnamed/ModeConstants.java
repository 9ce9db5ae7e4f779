package unnamed;

public final class ModeConstants {
  public static final int MODE_BOTH = 2;
  public static final int MODE_NONE = 0;
  public static final int MODE_SINGLE = 1;
  /**
   * Indexed by the mode values above, 0 to 2.
   */
  public static final int[] ATTRIBUTE_IDS = { 2130771991, 2130771992, 2130771993 };
}
