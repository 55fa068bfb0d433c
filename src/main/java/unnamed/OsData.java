/*
 * Holds whether the device is rooted, alongside the platform's OS release and codename. The
 * constructor fails through NullErrors.failNull if either Build value is null but stores only the
 * rooted flag. equals, hashCode and toString read the live Build.VERSION values, which every
 * instance shares, so in effect two instances are equal exactly when their rooted flags match.
 */
package unnamed;

import android.os.Build;

public final class OsData {
    public final boolean isRooted;

    public OsData(boolean isRooted) {
        String osRelease = Build.VERSION.RELEASE;
        String osCodeName = Build.VERSION.CODENAME;
        if (osRelease == null) {
            NullErrors.failNull("Null osRelease");
            // Throwing null raises a NullPointerException, so construction still stops if failNull
            // returns normally.
            throw null;
        }
        if (osCodeName == null) {
            NullErrors.failNull("Null osCodeName");
            throw null;
        }
        this.isRooted = isRooted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OsData) {
            OsData osData = (OsData) obj;
            if (Build.VERSION.RELEASE.equals(Build.VERSION.RELEASE) && Build.VERSION.CODENAME.equals(Build.VERSION.CODENAME) && this.isRooted == osData.isRooted) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each part is XORed in and then multiplied by 1000003; the flag adds 1231 when rooted and
        // 1237 when not.
        return ((((Build.VERSION.RELEASE.hashCode() ^ 1000003) * 1000003) ^ Build.VERSION.CODENAME.hashCode()) * 1000003) ^ (true != this.isRooted ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        return "OsData{osRelease=" + Build.VERSION.RELEASE + ", osCodeName=" + Build.VERSION.CODENAME + ", isRooted=" + this.isRooted + "}";
    }
}
