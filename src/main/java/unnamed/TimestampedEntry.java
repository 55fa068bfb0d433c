/*
 * Immutable pairing of a parcelable value, stored in the field called name, with an origin and a
 * start time.
 */
package unnamed;

public final class TimestampedEntry {
  public final String origin;
  public final long startTime;
  public final AbstractSafeParcelable name;

  public TimestampedEntry(AbstractSafeParcelable value, String origin, long startTime) {
    this.name = value;
    this.origin = origin;
    this.startTime = startTime;
  }

}
