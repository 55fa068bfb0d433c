/*
 * Value object for one season: its index, name, website parameter and episode list. equals and
 * hashCode use the same four fields, with nulls allowed, so beans with equal fields hash alike and
 * behave as one key in maps and sets.
 */
package unnamed;

import java.util.List;

public final class SeasonBean {
    public final int seasonIndex;
    public final String seasonName;
    public final String websiteParam;
    public final List episodeList;

    public SeasonBean(int seasonIndex, String seasonName, String websiteParam, List episodeList) {
        this.seasonIndex = seasonIndex;
        this.seasonName = seasonName;
        this.websiteParam = websiteParam;
        this.episodeList = episodeList;
    }

    @Override
    public final String toString() {
        // The episode list prints through its own toString.
        return "SeasonBean(seasonIndex=" + this.seasonIndex + ", seasonName=" + this.seasonName + ", websiteParam=" + this.websiteParam + ", episodeList=" + this.episodeList + ")";
    }

    @Override
    public final int hashCode() {
        // The hash is ((index*31 + name)*31 + param)*31 + list, with a null field counting as 0;
        // for index 2 and all other fields null: 2*31 = 62, 62*31 = 1922, 1922*31 = 59582.
        int result = Integer.hashCode(this.seasonIndex);
        result = result * 31 + (this.seasonName == null ? 0 : this.seasonName.hashCode());
        result = result * 31 + (this.websiteParam == null ? 0 : this.websiteParam.hashCode());
        return result * 31 + (this.episodeList == null ? 0 : this.episodeList.hashCode());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SeasonBean)) {
            return false;
        } else {
            SeasonBean other = (SeasonBean) o;
            // The int index is compared first, before the null-aware field checks.
            if (this.seasonIndex != other.seasonIndex) {
                return false;
            } else if (!java.util.Objects.equals(this.seasonName, other.seasonName)) {
                return false;
            } else if (!java.util.Objects.equals(this.websiteParam, other.websiteParam)) {
                return false;
            } else {
                return java.util.Objects.equals(this.episodeList, other.episodeList);
            }
        }
    }
}
