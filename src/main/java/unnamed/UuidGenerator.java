/*
 * Produces UUIDs by XORing a random base UUID with output from a 48-bit linear congruential
 * generator that uses java.util.Random's constants. One shared INSTANCE is seeded when the class
 * loads, and nextLong2 advances the state atomically.
 */
package unnamed;

import android.os.StrictMode;

import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

// UUID generator mixing a random base UUID with a 48-bit linear congruential sequence
public final class UuidGenerator {
    public final UUID baseUuid;
    public final AtomicLong seed;

    // === STATIC INITIALIZER ===
    static {
        // Disk reads are allowed while the random sources are created, and the previous policy is
        // restored even if construction throws.
        final StrictMode.ThreadPolicy oldThreadPolicy = StrictMode.allowThreadDiskReads();
        try {
            INSTANCE = new UuidGenerator(UUID.randomUUID(), new SecureRandom().nextLong());
        }
        finally {
            StrictMode.setThreadPolicy(oldThreadPolicy);
        }
    }

    // === CONSTRUCTOR ===
    public UuidGenerator(final UUID baseUUID, final long seed) {
        this.baseUuid = baseUUID;
        // The seed is scrambled and cut to 48 bits the same way java.util.Random does it.
        this.seed = new AtomicLong((seed ^ 0x5DEECE66DL) & 0xFFFFFFFFFFFFL);
    }

    // === INSTANCE METHODS ===
    public final long nextLong2() {
        AtomicLong seed;
        long oldNext;
        long newNext;
        long initialNewNext;
        do {
            seed = this.seed;
            oldNext = seed.get();
            initialNewNext = oldNext * 25214903917L + 11L & 0xFFFFFFFFFFFFL;
            newNext = initialNewNext * 25214903917L + 11L & 0xFFFFFFFFFFFFL;
        } while (!seed.compareAndSet(oldNext, newNext));
        final int high = (int)(initialNewNext >>> 16);
        return ((long) high << 32) + (int)(newNext >>> 16);
    }

    // === PUBLIC METHODS ===
    public final UUID nextUuid() {
        final long first = (long)this.nextLong2();
        // The mask clears bits 12 to 15, so the base UUID's version nibble survives the XOR.
        final long mostSigBits = this.baseUuid.getMostSignificantBits() ^ (first & 0xFFFFFFFFFFFF0FFFL);
        final long second = this.nextLong2();
        final long baseLeastSigBits = this.baseUuid.getLeastSignificantBits();
        // Shifting right by 2 zeroes the top two bits, which keeps the base UUID's variant bits.
        return new UUID(mostSigBits, second >>> 2 ^ baseLeastSigBits);
    }

    // === STATIC INSTANCE ===
    public static final UuidGenerator INSTANCE;
}
