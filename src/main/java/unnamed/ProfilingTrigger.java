/*
 * Wraps one int trigger value with value-based toString, equality and hashing. equals compares
 * only trigger, and hashCode mixes it in: trigger 5 gives 1000003 ^ 5 = 1000006.
 */
package unnamed;

public final class ProfilingTrigger extends AbstractProfilingTrigger {

  public final int trigger;

  public ProfilingTrigger(int trigger) {
    this.trigger = trigger;
  }

  @Override
  public String toString() {
    return "ProfilingTrigger{"
        + "trigger="
        + trigger
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AbstractProfilingTrigger) {
      ProfilingTrigger that = (ProfilingTrigger) o;
      return this.trigger == that.trigger;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.trigger;
    return h;
  }
}
