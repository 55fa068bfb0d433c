/*
 * Immutable value holding two collection states and a session sampling rate, with equality,
 * hashing and toString all derived from those three fields.
 */
package unnamed;

public final class DataCollectionStatus {
  public final CollectionState performance;
  public final CollectionState crashlytics;
  public final double sessionSamplingRate;
  
  public DataCollectionStatus(CollectionState performance, CollectionState crashlytics, double sessionSamplingRate) {
    this.performance = performance;
    this.crashlytics = crashlytics;
    this.sessionSamplingRate = sessionSamplingRate;
  }

  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      if (!(o instanceof DataCollectionStatus)) {
        return false;
      }
      DataCollectionStatus other = (DataCollectionStatus)o;
      // The states are compared by identity, and the rate uses Double.compare, so NaN equals NaN
      // while 0.0 and -0.0 differ.
      if (performance != other.performance || crashlytics != other.crashlytics || Double.compare(sessionSamplingRate, other.sessionSamplingRate) != 0)  {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Combines the three field hashes with the usual multiply-by-31 scheme, over the same fields
    // that equals compares.
    int result = performance.hashCode();
    result = result * 31 + crashlytics.hashCode();
    return result * 31 + Double.hashCode(sessionSamplingRate);
  }

  @Override
  public final String toString() {
    return "DataCollectionStatus(performance=" + performance + ", crashlytics=" + crashlytics + ", sessionSamplingRate=" + sessionSamplingRate + ')';
  }
}
