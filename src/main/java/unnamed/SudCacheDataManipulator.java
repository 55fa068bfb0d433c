package unnamed;

/**
 * A layout solver variable's goal strengths, one per strength level (SimpleSqlQuery kind 12 prints
 * them).
 */
public final class SudCacheDataManipulator {
    public final float[] values = new float[9];
}
