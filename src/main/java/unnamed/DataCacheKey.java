/*
 * Composite cache key built from two DigestUpdatable parts, a source key and a signature.
 * Digesting feeds both parts in a fixed order. equals and hashCode use the same two fields, so
 * equal keys always hash alike.
 */
package unnamed;

import java.security.MessageDigest;

public final class DataCacheKey implements DigestUpdatable {

    public final DigestUpdatable sourceKey;
    public final DigestUpdatable signature;

    public DataCacheKey(DigestUpdatable sourceKey, DigestUpdatable signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    /**
     * Order matters: swapping the two calls gives a different digest for the same key.
     */
    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        sourceKey.updateDigest(messageDigest);
        signature.updateDigest(messageDigest);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DataCacheKey)) {
            return false;
        }
        DataCacheKey dataCacheKey = (DataCacheKey) obj;
        if (!sourceKey.equals(dataCacheKey.sourceKey) || !signature.equals(dataCacheKey.signature)) {
            return false;
        }
        return true;
    }

    /**
     * With part hashes 2 and 5, the result is 2*31+5 = 67.
     */
    @Override
    public final int hashCode() {
        return (sourceKey.hashCode() * 31) + signature.hashCode();
    }

    @Override
    public final String toString() {
        return "DataCacheKey{sourceKey=" + sourceKey + ", signature=" + signature + '}';
    }
}
