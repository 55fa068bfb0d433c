package unnamed;

/**
 * An entry kept at an adapter position in SimpleSqlQuery's position table; it moves with its slot
 * when a gap opens or closes.
 */
public final class GapEntry {
    public int position;
}
