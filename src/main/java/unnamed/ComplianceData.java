/*
 * Value class holding one privacy context, with equals, hashCode and toString that pair it with
 * the constant OverrideMode.EVENT_OVERRIDE.
 */
package unnamed;

/** Compliance data holding a privacy context. */
public final class ComplianceData
        extends ComplianceEvent {
    public final ExternalPrivacyContext privacyContext;

    public ComplianceData(ExternalPrivacyContext privacyContext) {
        this.privacyContext = privacyContext;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ComplianceEvent) {
            ComplianceEvent otherComplianceData = (ComplianceEvent) o;
            // Any ComplianceEvent is compared through its ComplianceData privacy context. The
            // override-mode term compares the same constant on both sides.
            return this.privacyContext.equals(((ComplianceData) otherComplianceData).privacyContext) && OverrideMode.EVENT_OVERRIDE.equals(OverrideMode.EVENT_OVERRIDE);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the 1000003 multiply-and-xor chain over the privacy context and the constant, so
        // objects that are equal get equal hashes.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.privacyContext.hashCode();
        h$ *= 1000003;
        h$ ^= OverrideMode.EVENT_OVERRIDE.hashCode();
        return h$;
    }

    @Override
    public final String toString() {
        return "ComplianceData{"
                + "privacyContext=" + this.privacyContext + ", "
                + "productIdOrigin=" + OverrideMode.EVENT_OVERRIDE
                + "}";
    }
}
