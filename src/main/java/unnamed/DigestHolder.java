/*
 * md5 is volatile, so other threads see it once it is set; readyLatch counts one, so one countDown
 * frees every waiter.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;

/**
 * Holds the shared MD5 digest that EndSignal (kind 10) sets up, and the latch it counts down once
 * that is done.
 */
public final class DigestHolder {
    public static volatile MessageDigest md5;
    public static final CountDownLatch readyLatch = new CountDownLatch(1);
}
