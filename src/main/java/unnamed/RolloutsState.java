/*
 * Holds one list of rollout assignments as a value object. Its text form, equality and hash all
 * come from the list, so two states with equal lists are equal. hashCode is 1000003 XOR the list's
 * hash.
 */
package unnamed;

import java.util.List;

public final class RolloutsState extends AbstractRolloutsState {

  public final List rolloutAssignments;

  public RolloutsState(List rolloutAssignments) {
    this.rolloutAssignments = rolloutAssignments;
  }

  @Override
  public String toString() {
    return "RolloutsState{"
        + "rolloutAssignments="
        + rolloutAssignments
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AbstractRolloutsState) {
      RolloutsState that = (RolloutsState) o;
      return this.rolloutAssignments.equals(that.rolloutAssignments);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.rolloutAssignments.hashCode();
    return h;
  }

}
