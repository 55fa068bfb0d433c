package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Window;

public abstract class AppUtils2 {
    public static volatile Boolean backgroundSupported;
    /**
     * Sample counts per frame, indexed by the 4-bit rate index read in parseAudioHeader.
     */
    public static final int[] FRAME_LENGTHS = new int[]{2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};

    /**
     * Paints the window opaque black only when the background-support setting is on, and returns
     * whether it did.
     */
    public static boolean applyBackgroundIfSupported(Window window, BaseActivity contextWrapper) {
        if (window == null || !isBackgroundSupported(contextWrapper)) {
            return false;
        }
        window.setBackgroundDrawable(new ColorDrawable(-16777216));
        return true;
    }

    public static final Object delay(long timeMillis, Continuation2 continuation) {
        // A delay of zero or less returns at once without suspending.
        if (timeMillis <= 0) {
            return UnitResult.INSTANCE;
        }
        ResumableContinuation cancellableContinuation = new ResumableContinuation(1, BitmapStore.intercept(continuation));
        cancellableContinuation.prepare();
        // Long.MAX_VALUE means wait forever, so no resume is scheduled.
        if (timeMillis < Long.MAX_VALUE) {
            getDispatcher(cancellableContinuation.context).scheduleResume(timeMillis, cancellableContinuation);
        }
        Object objR = cancellableContinuation.getResult();
        // While waiting, this returns the suspended marker; if the continuation has already
        // resumed, it returns Unit.
        if (objR == SuspendState.COROUTINE_SUSPENDED) {
            return objR;
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Reads an Android system property through reflection. The static call is tried if the
     * instance call yields empty. If both fail, "" is returned.
     */
    public static String getSystemProperty(String str, String defaultValue) {
        String string = "";
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            string = (String) cls.getMethod("get", String.class, String.class).invoke(cls.newInstance(), str, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Fall back to the static call when the instance lookup gave nothing
            if (TextUtils.isEmpty(string)) {
                try {
                    Class<?> cls2 = Class.forName("android.os.SystemProperties");
                    string = (String) cls2.getMethod("get", String.class, String.class).invoke(cls2, str, defaultValue);
                } catch (Exception e2) {
                    Logger2.logError("uk", "SystemPropertyUtils.get exception: " + e2.getMessage());
                }
            }
        }
        return string;
    }

    /**
     * Writes a 7-byte header: two fixed bytes, two 0xFF bytes, then size as 24-bit big-endian,
     * e.g. 0x012345 -> 01 23 45.
     */
    public static void writeSyncHeader(int size, ParsableBuffer buffer) {
        buffer.reset(7);
        byte[] data = buffer.data;
        data[0] = -84;
        data[1] = 64;
        data[2] = -1;
        data[3] = -1;
        // Only the low 24 bits of size are kept; higher bits are dropped.
        data[4] = (byte) (size >> 16 & 0xff);
        data[5] = (byte) (size >> 8 & 0xff);
        data[6] = (byte) (size & 0xff);
    }

    public static final DelayScheduler getDispatcher(CoroutineContext2 context) {
        ContextElement element = context.get(ContextKeys.DISPATCHER_KEY);
        DelayScheduler scheduler;
        if (element instanceof DelayScheduler) {
            scheduler = (DelayScheduler) element;
        } else {
            scheduler = null;
        }
        // Falls back to the default scheduler when the context's dispatcher is not a
        // DelayScheduler.
        return scheduler == null ? DefaultDelayScheduler.INSTANCE : scheduler;
    }

    /**
     * Double-checked lazy read of the Settings.Global flag, cached in a volatile field for the
     * life of the process. A missing resolver or any exception caches false.
     */
    public static boolean isBackgroundSupported(ContextWrapper contextWrapper) {
        if (backgroundSupported != null) {
            return backgroundSupported;
        }
        synchronized (AppUtils2.class) {
            if (backgroundSupported == null) {
                boolean z = false;
                Context applicationContext = contextWrapper.getApplicationContext();
                try {
                    ContentResolver contentResolver = applicationContext.getContentResolver();
                    if (contentResolver != null && Settings.Global.getInt(contentResolver, "tcl_app_background_support", 0) == 1) {
                        z = true;
                    }
                } catch (Exception e) {
                    // setting unavailable: treat as unsupported
                }
                backgroundSupported = z;
            }
        }
        return backgroundSupported.booleanValue();
    }

    public static SyncFrameInfo parseAudioHeader(ScratchBitArray scratchBitArray) {
        // A frame size of 65535 switches to a 24-bit size and a 7-byte header; otherwise the
        // header is 4 bytes. Sync word 44097 adds 2 CRC bytes, e.g. size 100 -> 106.
        int syncWord = scratchBitArray.readBits(16);
        int frameSize = scratchBitArray.readBits(16);
        int headerSize;
        if (frameSize == 65535) {
            frameSize = scratchBitArray.readBits(24);
            headerSize = 7;
        } else {
            headerSize = 4;
        }
        boolean hasCrc = syncWord == 44097;
        int totalSize = frameSize + headerSize;
        if (hasCrc) {
            totalSize += 2;
        }
        // Skips a variable-length field made of 2-bit chunks that repeat while the following flag
        // bit is set.
        if (scratchBitArray.readBits(2) == 3) {
            do {
                scratchBitArray.readBits(2);
            } while (scratchBitArray.readBit());
        }
        int sequenceCounter = scratchBitArray.readBits(10);
        // A set flag followed by a non-zero 3-bit value means two more bits are skipped.
        if (scratchBitArray.readBit() && scratchBitArray.readBits(3) > 0) {
            scratchBitArray.skipBits(2);
        }
        int sampleRate = scratchBitArray.readBit() ? 48000 : 44100;
        int rateIndex = scratchBitArray.readBits(4);
        int sampleCount = 0;
        // At 44100 only rate index 13 has a frame length, and every other index gives 0. At 48000,
        // indices 0-13 come from the table, with one extra sample for some indices by
        // sequenceCounter mod 5, e.g. index 8 with counter 6 -> 801.
        if (sampleRate == 44100 && rateIndex == 13) {
            sampleCount = FRAME_LENGTHS[rateIndex];
        } else if (sampleRate == 48000 && rateIndex < 14) {
            int baseCount = FRAME_LENGTHS[rateIndex];
            int remainder = sequenceCounter % 5;
            sampleCount = ((((remainder == 1 || remainder == 3) && (rateIndex == 3 || rateIndex == 8)) || (remainder == 2 && (rateIndex == 8 || rateIndex == 11)) || (remainder == 4 && (rateIndex == 3 || rateIndex == 8 || rateIndex == 11)))) ? baseCount + 1 : baseCount;
        }
        return new SyncFrameInfo(sampleRate, totalSize, sampleCount);
    }
}
