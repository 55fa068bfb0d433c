/*
 * Immutable value pairing a non-empty name with two TrackFormat sources and two ints, of which at
 * least one must be zero. The constructor enforces these rules, and equals and hashCode use all
 * five fields.
 */
package unnamed;

import android.text.TextUtils;

public final class DualSourceConfig {
    public final String name;
    public final TrackFormat firstSource;
    public final TrackFormat secondSource;
    public final int primaryValue;
    public final int secondaryValue;

    public DualSourceConfig(String name, TrackFormat firstSource, TrackFormat secondSource, int primaryValue, int secondaryValue) {
        // Requires at least one of the ints to be zero: (3, 0) passes, and (3, 2) fails.
        Validators.checkState((primaryValue == 0) || (secondaryValue == 0));
        if (TextUtils.isEmpty(name)) {
            BundleHelper.fail();
            // If fail returns, throw null still ends construction, with a NullPointerException.
            throw null;
        }
        this.name = name;
        // getClass() on a null source throws NullPointerException, rejecting null before
        // assignment.
        firstSource.getClass();
        this.firstSource = firstSource;
        secondSource.getClass();
        this.secondSource = secondSource;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && DualSourceConfig.class == other.getClass()) {
            DualSourceConfig config = (DualSourceConfig) other;
            if (this.primaryValue == config.primaryValue && this.secondaryValue == config.secondaryValue && this.name.equals(config.name) && this.firstSource.equals(config.firstSource) && this.secondSource.equals(config.secondSource)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Seeds with 17 * 31 = 527 and folds in each int; for example, primary 1 and secondary 0
        // give (528 * 31 + 0) * 31 = 507408 before the name is combined.
        int hash = CommonUtils2.hashCombine(((527 + this.primaryValue) * 31 + this.secondaryValue) * 31, 31, this.name);
        return this.secondSource.hashCode() + ((this.firstSource.hashCode() + hash) * 31);
    }
}
