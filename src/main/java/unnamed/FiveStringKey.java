/*
 * Value key of five strings, any of which may be null. equals compares them position by position
 * with BuildInfo.areEqual, and hashCode folds them in order from 527 with multiplier 31, with a
 * null counting as 0.
 */
package unnamed;

public final class FiveStringKey {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;

    public FiveStringKey(String str1, String str2, String str3, String str4, String str5) {
        this.first = str1;
        this.second = str2;
        this.third = str3;
        this.fourth = str4;
        this.fifth = str5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FiveStringKey)) {
            return false;
        }
        FiveStringKey f = (FiveStringKey) obj;
        return BuildInfo.areEqual(first, f.first) && BuildInfo.areEqual(second, f.second) && BuildInfo.areEqual(third, f.third) && BuildInfo.areEqual(fourth, f.fourth) && BuildInfo.areEqual(fifth, f.fifth);
    }

    @Override
    public final int hashCode() {
        // For ("a", null, null, null, null): 527 + 97 = 624, then four rounds of ×31 give
        // 576277104.
        return ((((((((527 + (first == null ? 0 : first.hashCode())) * 31) + (second == null ? 0 : second.hashCode())) * 31) + (third == null ? 0 : third.hashCode())) * 31) + (fourth == null ? 0 : fourth.hashCode())) * 31) + (fifth != null ? fifth.hashCode() : 0);
    }
}
