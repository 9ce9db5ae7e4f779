package unnamed;

public final class FlowLayoutAttrs {
  public static final int DIVIDER = 2;
  public static final int COLUMN_SPACING = 0;
  public static final int ROW_SPACING = 1;
  /**
   * The flowColumnSpacing, flowRowSpacing and flowDivider attributes, indexed by the values above.
   */
  public static final int[] ATTRIBUTE_IDS = { 2130771991, 2130771992, 2130771993 };
}
