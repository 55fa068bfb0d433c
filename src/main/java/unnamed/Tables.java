package unnamed;

public final class Tables {
  public static int count;
  public static long total;
  /**
   * final fixes only the reference. Any caller can still change the elements.
   */
  public static final int[] SAMPLE_SIZES = { 3, 5, 7, 8 };
}
