/*
 * Decides whether the data partition can take a file of a given length while keeping a reserve
 * free. The class also declares abstract atomic read and compare-and-set hooks on future state and
 * waiter nodes. The reserve is the smaller of a byte limit and a share of the partition's total
 * size. Both come from global settings when an Application is given, and fixed defaults are used
 * otherwise. The setting key names are static and may be replaced reflectively during a call, so
 * later calls reuse whatever keys the last call left.
 */
package unnamed;

import android.app.Application;
import android.os.Environment;
import android.provider.Settings;

import java.lang.reflect.Field;

public abstract class StorageThresholds {
    public static VideoConverter cache;
    public static String maxBytesSettingKey = "sys_storage_threshold_max_bytes";
    public static String percentageSettingKey = "sys_storage_threshold_percentage";

    public static boolean hasEnoughSpace(Application application, long fileLength) {
        Object[] objArr;
        // A negative length is refused before any disk query.
        if (fileLength < 0) {
            Logger2.log("MemThreshold", 3, "fileLength=" + fileLength + "<0 ,check if overflow exists or not,return false");
            return false;
        }
        long usableSpace = Environment.getDataDirectory().getUsableSpace();
        // This is the space that would remain once the file is written, and the final test
        // compares it against the reserve.
        long availableAfterWrite = usableSpace - fileLength;
        if (application == null) {
            // Without an Application there is no content resolver, so the defaults are used:
            // 524288000 bytes and a share of 0.1.
            objArr = new Object[]{524288000L, Double.valueOf(0.1d)};
        } else {
            try {
                Settings settings = new Settings();
                // Reads the key names from Settings.Global constants by reflection. Any failure is
                // printed, and the current static key names stay in use.
                Class<?> cls = Class.forName("android.provider.Settings$Global");
                Field declaredField = cls.getDeclaredField("SYS_STORAGE_THRESHOLD_MAX_BYTES");
                Field declaredField2 = cls.getDeclaredField("SYS_STORAGE_THRESHOLD_PERCENTAGE");
                declaredField.setAccessible(true);
                declaredField2.setAccessible(true);
                declaredField.setAccessible(false);
                declaredField2.setAccessible(false);
                String str = (String) declaredField.get(settings);
                String str2 = (String) declaredField2.get(settings);
                maxBytesSettingKey = str;
                percentageSettingKey = str2;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            objArr = new Object[2];
            try {
                // Missing settings fall back to the same defaults. The percent setting is an
                // integer turned into a fraction, so 10 becomes 0.1.
                long maxBytes = Settings.Global.getLong(application.getContentResolver(), maxBytesSettingKey, 524288000L);
                double percent = Settings.Global.getInt(application.getContentResolver(), percentageSettingKey, 10) / 100.0d;
                objArr[0] = Long.valueOf(maxBytes);
                objArr[1] = Double.valueOf(percent);
            } catch (Exception e) {
                e.printStackTrace();
                objArr[0] = 524288000L;
                objArr[1] = Double.valueOf(0.1d);
            }
            Logger2.log("MemThreshold", 3, "settings thresholdValue = " + objArr[0] + ",percent = " + objArr[1]);
        }
        long thresholdBytes = ((Long) objArr[0]).longValue();
        double percentage = ((Double) objArr[1]).doubleValue();
        // The long cast truncates the fraction. Example: a 64 GiB partition, 68719476736 bytes,
        // times 0.1 gives 6871947673.
        long totalSpace = (long) (Environment.getDataDirectory().getTotalSpace() * percentage);
        StringBuilder sbStartMessage = ErrorLogger4.startMessage("set memThresholdValue=", ",set dataValue =", thresholdBytes);
        sbStartMessage.append(totalSpace);
        Logger2.log("MemThreshold", 3, sbStartMessage.toString());
        // Continuing that example, min(6871947673, 524288000) picks the 524288000-byte limit as
        // the reserve.
        long threshold = Math.min(totalSpace, thresholdBytes);
        Logger2.log("MemThreshold", 3, "=>MemThresholdBak:" + threshold);
        StringBuilder sbStartMessage2 = ErrorLogger4.startMessage("Available data size:", ",filelength:", usableSpace);
        sbStartMessage2.append(fileLength);
        Logger2.log("MemThreshold", 3, sbStartMessage2.toString());
        Logger2.log("MemThreshold", 3, " => curAvailableSize:" + availableAfterWrite);
        // The test is strictly greater, so leaving exactly the threshold counts as not enough.
        // Example: 1000000000 usable minus a 400000000-byte file leaves 600000000, which passes a
        // 524288000 threshold.
        if (availableAfterWrite > threshold) {
            Logger2.log("MemThreshold", 3, "curAvailableSize > memThreshold, data space is Enough!!!");
            return true;
        }
        Logger2.log("MemThreshold", 3, "curAvailableSize <= memThreshold, data space is not big Enough!!!");
        return false;
    }

    /**
     * Subclasses supply these atomic operations on future state and waiter nodes; hasEnoughSpace
     * uses none of them.
     */
    public abstract boolean compareAndSetPair(AbstractFutureState abstractFutureState, Listener listener, Listener listener2);

    public abstract boolean compareAndSetValue(AbstractFutureState abstractFutureState, Object obj, Object obj2);

    public abstract Listener readRecord(AbstractFutureState abstractFutureState);

    public abstract void setOwner(Waiter waiter, Thread thread);

    public abstract void writeNode(Waiter waiter, Waiter waiter2);

    public abstract boolean compareAndSetLink(AbstractFutureState abstractFutureState, Waiter waiter, Waiter waiter2);

    public abstract Waiter readNode(AbstractFutureState abstractFutureState);
}
