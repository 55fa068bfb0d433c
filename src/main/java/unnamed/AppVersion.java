/*
 * Represents one application version as a single packed integer, so versions compare, hash and
 * test for equality by that number. CURRENT is the shared instance, and every instance holds the
 * same value.
 */
package unnamed;

public final class AppVersion implements Comparable {
    public static final AppVersion CURRENT = new AppVersion();
    // 2.2.10 packed as (major << 16) | (minor << 8) | patch
    public final int packedVersion;

    public AppVersion() {
        packedVersion = 131594;
    }

    /**
     * Subtraction cannot overflow here, because packed versions stay small and positive; a
     * negative, zero or positive result orders the versions.
     */
    @Override
    public final int compareTo(Object o) {
        AppVersion other = (AppVersion) o;
        // Throws NullPointerException when compared against null, as Comparable expects.
        other.getClass();
        return this.packedVersion - other.packedVersion;
    }

    @Override
    public final boolean equals(Object other) {
        AppVersion appVersion = null;
        if (this == other) {
            return true;
        }
        if (other instanceof AppVersion) {
            appVersion = (AppVersion) other;
        }
        if (appVersion == null) {
            return false;
        }
        return this.packedVersion == appVersion.packedVersion;
    }

    @Override
    public final int hashCode() {
        return this.packedVersion;
    }

    @Override
    public final String toString() {
        // Fixed text that matches the packed value 131594.
        return "2.2.10";
    }
}
