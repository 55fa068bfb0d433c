/*
 * Decides whether the data partition still has room for a file of a given size while keeping a
 * reserve free. The reserve is the smaller of an absolute byte cap and a fraction of the
 * partition's total size. Both limits are read from global system settings through
 * getSettingsMemThreshold, with built-in defaults when that read fails or no context is given.
 * Each isDataspaceEnough call reads usable space, subtracts the file length and returns true only
 * if what is left stays strictly above the reserve.
 */
package com.ralsadex.ff.component.utils.common;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;

import java.lang.reflect.Field;

public class MemThreshold {
    /**
     * Fallback reserve limits of 10% of the partition and a 500 MiB cap, used when no context is
     * given or the settings read throws.
     */
    private static final double USER_STORAGE_THRESHOLD_PERCENTAGE = 0.1;
    private static final long USER_STORAGE_THRESHOLD_MAX_BYTES = 500 * 1024 * 1024;
    /**
     * Setting keys used to look up the limits. They are non-final because getSettingsMemThreshold
     * replaces them with the values of the matching Settings.Global constants when reflection
     * finds them, and keeps these literals otherwise; the replacement persists for later calls.
     */
    private static String SYS_STORAGE_THRESHOLD_MAX_BYTES_NAME = "sys_storage_threshold_max_bytes";
    private static String SYS_STORAGE_THRESHOLD_PERCENTAGE_NAME = "sys_storage_threshold_percentage";
    private static final String TAG = "MemThreshold";

    private MemThreshold() {
    }

    private static long getAvailableDataSize() {
        return Environment.getDataDirectory().getUsableSpace();
    }

    private static long getDataFileSize() {
        return Environment.getDataDirectory().getTotalSpace();
    }

    /**
     * Takes the fraction of total (not free) data space and returns whichever is smaller, that or
     * the byte cap. Example: 64 GiB total at 0.1 gives about 6.4 GiB, against a 500 MiB cap, so
     * the reserve is 500 MiB.
     */
    private static long getMemThreshold(long dataValue, double percentage) {
        long value = (long) (getDataFileSize() * percentage);
        LogUtils.d(TAG, "set memThresholdValue=" + dataValue + ",set dataValue =" + value);
        return Math.min(value, dataValue);
    }

    /**
     * Returns {Long max bytes, Double fraction}, and callers unbox by position. The percentage
     * setting is an int such as 10 and is turned into 0.1 here, with 10 as the default when the
     * setting is absent.
     */
    private static Object[] getSettingsMemThreshold(Context context) {
        if (null == context) {
            // return default value
            return new Object[]{USER_STORAGE_THRESHOLD_MAX_BYTES, USER_STORAGE_THRESHOLD_PERCENTAGE};
        }
        try {
            Class settings = Class.forName("android.provider.Settings$Global");
            Field f = settings.getDeclaredField("SYS_STORAGE_THRESHOLD_MAX_BYTES");
            Field f1 = settings.getDeclaredField("SYS_STORAGE_THRESHOLD_PERCENTAGE");
            f.setAccessible(true);
            f1.setAccessible(true);
            f.setAccessible(false);
            f1.setAccessible(false);
            String bytesName = (String)f.get(null);
            String percentName = (String)f1.get(null);
            SYS_STORAGE_THRESHOLD_MAX_BYTES_NAME = bytesName;
            SYS_STORAGE_THRESHOLD_PERCENTAGE_NAME = percentName;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Object[] settingsMemThreshold = new Object[2];
        try {
            long thresholdValue = android.provider.Settings.Global.getLong(context.getContentResolver(),
                    SYS_STORAGE_THRESHOLD_MAX_BYTES_NAME, USER_STORAGE_THRESHOLD_MAX_BYTES);
            int percent = android.provider.Settings.Global.getInt(context.getContentResolver(),
                    SYS_STORAGE_THRESHOLD_PERCENTAGE_NAME, 10);
            settingsMemThreshold[0] = thresholdValue;
            settingsMemThreshold[1] = (double) percent / 100;
        } catch (Exception e) {
            e.printStackTrace();
            settingsMemThreshold[0] = USER_STORAGE_THRESHOLD_MAX_BYTES;
            settingsMemThreshold[1] = USER_STORAGE_THRESHOLD_PERCENTAGE;
        }
        LogUtils.d(TAG, "settings thresholdValue = "+settingsMemThreshold[0]+",percent = "+settingsMemThreshold[1]);
        return settingsMemThreshold;
    }

    /**
     * Caller-supplied limits can only raise the reserve's inputs, because each is lifted to the
     * system value when lower. Example: with system values 500 MiB and 0.1, a caller passing 200
     * MiB and 0.2 gets a cap of 500 MiB and a fraction of 0.2, so the reserve is min(0.2 * total,
     * 500 MiB).
     */
    public static boolean isDataspaceEnough(Context context, long fileLength, long userDefinedValue, double userDefinedPercent) {
        // Negative lengths are rejected before any disk or settings access.
        if (fileLength < 0) {
            LogUtils.d(TAG, "fileLength=" + fileLength + "<0 ,check if overflow exists or not,return false");
            return false;
        }

        long space = getAvailableDataSize();
        // This can go negative when the file is larger than usable space, which then fails the
        // strict comparison below.
        long curAvailableSize = space - fileLength;
        Object[] settingsMemThreshold = getSettingsMemThreshold(context);
        long dataValue = (long) settingsMemThreshold[0];
        double percentage = (double) settingsMemThreshold[1];

        if (userDefinedValue < dataValue) {
            LogUtils.w(TAG, "WARNING! userDefinedValue=" + userDefinedValue + " can not under " + dataValue + ",set to " + dataValue);
            userDefinedValue = dataValue;
        }
        if (userDefinedPercent < percentage) {
            LogUtils.w(TAG, "WARNING! userDefinedPercent=" + userDefinedPercent + " can not under " + percentage + ",set to " + percentage);
            userDefinedPercent = percentage;
        }

        long memThresholdBak = getMemThreshold(userDefinedValue, userDefinedPercent);
        LogUtils.d(TAG, "=>MemThresholdBak:" + memThresholdBak);
        LogUtils.d(TAG, "Available data size:" + space + ",filelength:" + fileLength);
        LogUtils.d(TAG, "=>curAvailableSize:" + curAvailableSize);

        // The comparison is strictly greater, so leftover space exactly equal to the reserve
        // counts as not enough.
        if (curAvailableSize > memThresholdBak) {
            LogUtils.d(TAG, "curAvailableSize > memThreshold, data space is Enough!!!");
            return true;
        } else {
            LogUtils.d(TAG, "curAvailableSize <= memThreshold, data space is not big Enough!!!");
            return false;
        }
    }

    /**
     * Same check using only the system-configured limits, with no caller override.
     */
    public static boolean isDataspaceEnough(Context context, long fileLength) {
        if (fileLength < 0) {
            LogUtils.d(TAG, "fileLength=" + fileLength + "<0 ,check if overflow exists or not,return false");
            return false;
        }
        long space = getAvailableDataSize();
        long curAvailableSize = space - fileLength;
        Object[] settingsMemThreshold = getSettingsMemThreshold(context);
        long memThresholdBak = getMemThreshold((long) settingsMemThreshold[0], (double) settingsMemThreshold[1]);
        LogUtils.d(TAG, "=>MemThresholdBak:" + memThresholdBak);
        LogUtils.d(TAG, "Available data size:" + space + ",filelength:" + fileLength);
        LogUtils.d(TAG, " => curAvailableSize:" + curAvailableSize);
        if (curAvailableSize > memThresholdBak) {
            LogUtils.d(TAG, "curAvailableSize > memThreshold, data space is Enough!!!");
            return true;
        } else {
            LogUtils.d(TAG, "curAvailableSize <= memThreshold, data space is not big Enough!!!");
            return false;
        }
    }

}
