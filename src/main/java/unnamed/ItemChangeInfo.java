/*
 * A plain mutable pair with no behaviour; both fields start at 0.
 */
package unnamed;

/** One entry of an MP4 table box as CttsBox reads it: a sample count and its offset. */
public final class ItemChangeInfo {
    public int count;
    public int offset;
}
