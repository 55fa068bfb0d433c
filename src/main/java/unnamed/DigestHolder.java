package unnamed;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.CountDownLatch;

/**
 * A pooled SHA-256 digest for the cache keys SimpleSqlQuery.getSafeKey hashes. Also holds the
 * shared MD5 digest that EndSignal (kind 10) sets up, and the latch it counts down once that is
 * done.
 */
public final class DigestHolder implements FactoryPools.Poolable {
    public static volatile MessageDigest md5;
    public static final CountDownLatch readyLatch = new CountDownLatch(1);

    public final MessageDigest digest;
    private final StateVerifier stateVerifier = StateVerifier.newInstance();

    public DigestHolder() {
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public StateVerifier getVerifier() {
        return stateVerifier;
    }
}
