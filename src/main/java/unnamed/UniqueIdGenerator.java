/*
 * Builds an upper-case hex ID for each instance from the current time, a process-wide counter and
 * the process id, followed by 12 characters of a seed digest. With two hex digits per byte, the
 * ten bytes give 20 characters and the seed adds 12, for 32 in total.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class UniqueIdGenerator {

	/**
	 * Digest of a random UUID plus the load time, computed once per class load and shared by all
	 * instances.
	 */
	public final static String SEED = EncodingUtils.digest(UUID.randomUUID().toString() + System.currentTimeMillis());
	/**
	 * Shared by all instances; only its low 16 bits are used, so the counter part repeats after
	 * 65536 IDs.
	 */
	public final static AtomicLong COUNTER = new AtomicLong(0x0L);
	public final String uniqueId;

	public UniqueIdGenerator() {
		Date now = new Date();
		long millisCorrection = now.getTime();
		// For example, 1,700,000,123,456 ms splits into 1,700,000,123 seconds and 456 ms.
		long seconds = millisCorrection / 1000;
		long millis = millisCorrection % 1000;

		ByteBuffer buf = ByteBuffer.allocate(4);
		// Seconds are cut to 32 bits. putInt writes in the buffer's default big-endian order, so
		// the order call after it does not change these bytes.
		buf.putInt((int) seconds);
		buf.order(ByteOrder.BIG_ENDIAN);
		((Buffer) buf).position(0x0);
		byte[] array = buf.array();
		byte timestamp_byte_1 = array[0x0];
		byte timestamp_byte_2 = array[0x1];
		byte timestamp_byte_3 = array[0x2];
		byte timestamp_byte_4 = array[0x3];

		// Milliseconds from 0 to 999 fit in two bytes; for example, 456 gives 0x01, 0xC8.
		byte[] shortMillis = toShortBytes(millis);
		byte timestamp_byte_5 = shortMillis[0x0];
		byte timestamp_byte_6 = shortMillis[0x1];

		byte[] shortCounter = toShortBytes(COUNTER.incrementAndGet());
		byte process_byte_1 = shortCounter[0x0];
		byte process_byte_2 = shortCounter[0x1];

		int pid = android.os.Process.myPid();
		// The pid is truncated to 16 bits.
		byte[] sPid = toShortBytes(Integer.valueOf(pid).shortValue());
		byte pid_byte_1 = sPid[0x0];
		byte pid_byte_2 = sPid[0x1];

		// Hex digits 0 to 11 hold the seconds and both millisecond bytes, 12 to 15 the counter,
		// and 16 to 19 the pid. The three slices rejoin the full 20 digits with no separators.
		this.uniqueId = String.format(
				Locale.US,
				"%s%s%s%s",
				EncodingUtils.toHex(
						new byte[]{
								timestamp_byte_1,
								timestamp_byte_2,
								timestamp_byte_3,
								timestamp_byte_4,
								timestamp_byte_5,
								timestamp_byte_6,
								process_byte_1,
								process_byte_2,
								pid_byte_1,
								pid_byte_2,
						})
						.substring(0, 12),
				EncodingUtils.toHex(
						new byte[]{
								timestamp_byte_1,
								timestamp_byte_2,
								timestamp_byte_3,
								timestamp_byte_4,
								timestamp_byte_5,
								timestamp_byte_6,
								process_byte_1,
								process_byte_2,
								pid_byte_1,
								pid_byte_2,
						})
						.substring(12, 16),
				EncodingUtils.toHex(
						new byte[]{
								timestamp_byte_1,
								timestamp_byte_2,
								timestamp_byte_3,
								timestamp_byte_4,
								timestamp_byte_5,
								timestamp_byte_6,
								process_byte_1,
								process_byte_2,
								pid_byte_1,
								pid_byte_2,
						})
						.subSequence(16, 20),
				SEED.substring(0, 12)
		).toUpperCase(Locale.US);
	}

	/**
	 * Keeps the low 16 bits of l, big-endian; for example, 65537 gives 0x00, 0x01.
	 */
	public static byte[] toShortBytes(long l) {
		ByteBuffer shortBuf = ByteBuffer.allocate(2);
		shortBuf.putShort((short) l);
		shortBuf.order(ByteOrder.BIG_ENDIAN);
		((Buffer) shortBuf).position(0x0);
		return shortBuf.array();
	}

	@Override
	public String toString() {
		return this.uniqueId;
	}
}
