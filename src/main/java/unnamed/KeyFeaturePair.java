/*
 * Value pair of a ClientKey and a FeatureInfo. Two pairs are equal when both parts match under
 * Validators.objectsEqual, the hash covers both parts, and toString prints them as "key" and
 * "feature" entries.
 */
package unnamed;

import java.util.Arrays;

public final class KeyFeaturePair {
    public final FeatureInfo feature;
    public final ClientKey key;

    public KeyFeaturePair(ClientKey key, FeatureInfo feature) {
        this.key = key;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object other) {
        // The class is final, so instanceof also rules out subclasses; a null other gives false.
        if (other == null || !(other instanceof KeyFeaturePair)) {
            return false;
        }
        KeyFeaturePair pair = (KeyFeaturePair) other;
        return Validators.objectsEqual(this.key, pair.key) && Validators.objectsEqual(this.feature, pair.feature);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode treats a null part as 0, so pairs with null parts still hash.
        return Arrays.hashCode(new Object[]{this.key, this.feature});
    }

    @Override
    public final String toString() {
        SimpleSqlQuery query = new SimpleSqlQuery(this);
        query.addParam(this.key, "key");
        query.addParam(this.feature, "feature");
        return query.toString();
    }
}
