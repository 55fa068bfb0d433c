/*
 * Value key that pairs a CacheKeyPart with a boolean; equals compares both fields. hashCode XORs
 * the part's hash with 1000003, multiplies by 1000003, then XORs Boolean's hash (1231 for true,
 * 1237 for false).
 */
package unnamed;

public final class CacheKey3 {
    public final boolean enabled;
    public final CacheKeyPart key;

    public CacheKey3(CacheKeyPart key, boolean isHardwareJobs) {
        this.key = key;
        this.enabled = isHardwareJobs;
    }

    @Override public boolean equals(Object o) {
        if (o instanceof CacheKey3) {
            CacheKey3 other = (CacheKey3) o;
            return other.key.equals(key) && other.enabled == enabled;
        }
        return false;
    }

    @Override public int hashCode() {
        int result = (key.hashCode() ^ 1000003) * 1000003;
        return Boolean.valueOf(this.enabled).hashCode() ^ result;
    }
}
