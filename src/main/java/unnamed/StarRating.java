package unnamed;

import java.util.Arrays;

/** Rating based on number of stars. */
public final class StarRating extends Rating {

  static {
    int VERSION = BuildInfo.VERSION;
    // Base-36 keys of 1 and 2 are just "1" and "2".
    FIELD_MAX_STARS = (Integer.toString(1, 36));
    FIELD_STAR_RATING = (Integer.toString(2, 36));
    CREATOR3 = new BundleHelper(18);
  }

  public static final String FIELD_MAX_STARS;

  public static final String FIELD_STAR_RATING;

  public static final BundleHelper CREATOR3;

  public final int maxStars;
  public final float starRating;

  /**
   * Creates a star rating with the given maximum number of stars that is unrated.
   *
   * @param maxStars A positive number of maximum stars.
   */
  public StarRating(int maxStars) {
    Checks.checkArgumentWithMessage("maxStars must be a positive integer", maxStars > 0);
    this.maxStars = maxStars;
    // -1 marks unrated; the two-argument constructor rejects negative ratings, so a real rating
    // never equals it.
    this.starRating = -1.0F;
  }

  /**
   * Creates a star rating with the given maximum number of stars and a current rating of {@code
   * starRating}.
   */
  public StarRating(int maxStars, float starRating) {
    Checks.checkArgumentWithMessage("maxStars must be a positive integer", maxStars > 0);
    Checks.checkArgumentWithMessage(
        "starRating is out of range [0, maxStars]", starRating >= 0 && starRating <= maxStars);
    this.maxStars = maxStars;
    this.starRating = starRating;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof StarRating)) {
      return false;
    }
    StarRating other = (StarRating) obj;
    return maxStars == other.maxStars && starRating == other.starRating;
  }

  @Override
  public int hashCode() {
    // Both fields are boxed, so the hash covers the same pair that equals compares.
    return Arrays.hashCode(new Object[] {maxStars, starRating});
  }
}
