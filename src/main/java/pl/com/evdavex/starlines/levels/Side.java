package pl.com.evdavex.starlines.levels;

/**
 * Int constants for the banner side. MessageBanner treats any value other than left as right.
 */
public final class Side {
  public static final int left = 1;
  public static final int right = 2;
  private static final int[] values = new int[]{left, right};

  protected Side() {
  }
}
