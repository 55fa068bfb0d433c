/*
 * Reports memory and storage sizes for display: total RAM and total flash are rounded up to the
 * nearest common capacity tier, and byte counts are formatted as two-decimal strings in a chosen
 * unit. RAM comes from ActivityManager.MemoryInfo. Storage comes from StatFs on /data, plus
 * /system, /vendor and /product for the flash total. Failures inside the StatFs readers are
 * printed and leave the affected figure at 0 rather than throwing.
 */
package com.ralsadex.ff.component.utils.common;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

public class MemoryUtils {
    private static final String TAG = "MemoryUtils";
    private static final String SYSTEM_DATA_PATH = "/data";
    private static final String SYSTEM_MEMORY_PATH = "/system";
    private static final String SYSTEM_VENDOR_PATH = "/vendor";
    private static final String SYSTEM_PRODUCT_PATH = "/product";

    /**
     * Defaults to GB output, so a device in the 4 GiB tier gives "4.00".
     */
    public static String getRamSize(Context context) {
        return getRamSize(context, 4);
    }

    public static String getRamSize(Context context, int type) {//1:B,2:KB,3:MB,4:GB,5:TB
        ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService("activity");//得到系统存储信息对象以获得系统存储的信息。
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();//创建一个对象用于存储存储空间相关信息
        am.getMemoryInfo(info);//获取存储信息
        long totalSize = info.totalMem;//以字节为单位
        LogUtils.d(TAG, "getRamSize: " + totalSize);
        // Rounds the raw total up to a tier before formatting, so a reported 3.7 GiB becomes 4
        // GiB.
        totalSize = getIntegerMemSize(totalSize);
        LogUtils.d(TAG, "getRamSize: " + totalSize);
        return getUnit(totalSize, type);
    }

    public static String getUnit(long size) {
        return getUnit(size, 4);
    }

    /**
     * Divides bytes by 1024 to the power (type - 1) and formats with two decimals using the
     * default locale's symbols, so the separator may be a comma. Example: 1610612736 bytes with
     * type 3 gives 1536.00, and with type 4 gives 1.50.
     */
    public static String getUnit(long size, int type) {
        DecimalFormat df = new java.text.DecimalFormat("0.00");//格式化小数
        // any unknown type falls back to GB
        double divisor = 1024 * 1024 * 1024;
        switch (type) {
            case 1:
                divisor = 1;
                break;
            case 2:
                divisor = 1024;
                break;
            case 3:
                divisor = 1024 * 1024;
                break;
            case 4:
                divisor = 1024 * 1024 * 1024;
                break;
            case 5:
                // Cast to double first because 1024 to the fourth power does not fit in an int.
                divisor = (double) 1024 * 1024 * 1024 * 1024;
                break;
        }
        double value = size / divisor;
        String result = df.format(value);
        return result;
    }

    /**
     * Used bytes on /data, counted as total blocks minus blocks available to apps; despite its
     * name, availableBlocks holds that used count. Blocks reserved for the system count as used.
     * Returns 0 if StatFs fails.
     */
    public static long getDataUsedSpace() {
        long usedSpace = 0;
        try {
            StatFs statFs = new StatFs(SYSTEM_DATA_PATH);
            long availableBlocks = statFs.getBlockCountLong() - statFs.getAvailableBlocksLong();
            long blockSize = statFs.getBlockSizeLong();
            usedSpace = availableBlocks * blockSize;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return usedSpace;
    }

    /**
     * Returns {usable bytes on the data partition, estimated total flash in bytes}. The total adds
     * the data partition size to getSystemSpace and rounds the sum to a capacity tier. Either
     * entry stays 0 if StatFs throws before it is set.
     */
    public static long[] getFlashSpace() {
        long availableSize = 0;
        long flashTotalSize = 0;
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = getBlockSizeCompat(stat);
            long availableBlocks = getAvailableBlocksCompat(stat);
            long totalBlocks = getBlockCountCompat(stat);
            availableSize = blockSize * availableBlocks;
            flashTotalSize = (blockSize * totalBlocks) + getSystemSpace();
            flashTotalSize = getAllFlashSize(flashTotalSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long[] result = {availableSize, flashTotalSize};
        return result;
    }

    /**
     * Rounds a byte total up to the next of 3, 4, 8, 16, 32, 64, 128 or 256 GiB and returns it in
     * bytes. Example: 50 GiB maps to 64 GiB. A size of 0 or above 256 GiB matches no branch and
     * returns 0.
     */
    private static long getAllFlashSize(long flashTotalSize) {
        float size = flashTotalSize * 1.0f / 1024 / 1024 / 1024;
        long allFlash = 0;//GB
        if (0 < size && size <= 3) {
            allFlash = 3;
        } else
            if (3 < size && size <= 4) {
                allFlash = 4;
            } else
                if (4 < size && size <= 8) {
                    allFlash = 8;
                } else
                    if (8 < size && size <= 16) {
                        allFlash = 16;
                    } else
                        if (16 < size && size <= 32) {
                            allFlash = 32;
                        } else
                            if (32 < size && size <= 64) {
                                allFlash = 64;
                            } else
                                if (64 < size && size <= 128) {
                                    allFlash = 128;
                                } else
                                    if (128 < size && size <= 256) {
                                        allFlash = 256;
                                    }
        // allFlash is a long, so the multiplication stays in 64-bit arithmetic and 256 GiB does
        // not overflow.
        return allFlash * 1024 * 1024 * 1024;
    }

    /**
     * Sums the total sizes of /system, /vendor and /product. /vendor and /product are measured
     * only when they are real directories and not symbolic links, and each part that fails or is
     * skipped contributes 0.
     */
    public static long getSystemSpace() {
        long systemTotalSize = 0;
        long vendorTotalSize = 0;
        long productTotalSize = 0;
        try {
            StatFs systemStatFs = new StatFs(SYSTEM_MEMORY_PATH);
            long systemBlockSize = getBlockSizeCompat(systemStatFs);
            long systemTotalBlock = getBlockCountCompat(systemStatFs);
            systemTotalSize = systemBlockSize * systemTotalBlock;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (!isSymlink(SYSTEM_VENDOR_PATH)) {
                File file = new File(SYSTEM_VENDOR_PATH);
                if (file.exists() && file.isDirectory()) {
                    StatFs vendorStatFs = new StatFs(SYSTEM_VENDOR_PATH);
                    long vendorBlockSize = getBlockSizeCompat(vendorStatFs);
                    long vendorTotalBlock = getBlockCountCompat(vendorStatFs);
                    vendorTotalSize = vendorBlockSize * vendorTotalBlock;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (!isSymlink(SYSTEM_PRODUCT_PATH)) {
                File file = new File(SYSTEM_PRODUCT_PATH);
                if (file.exists() && file.isDirectory()) {
                    StatFs productStatFs = new StatFs(SYSTEM_PRODUCT_PATH);
                    long productBlockSize = getBlockSizeCompat(productStatFs);
                    long productTotalBlock = getBlockCountCompat(productStatFs);
                    productTotalSize = productBlockSize * productTotalBlock;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.d(TAG, "getSystemSpace: " +
                "systemTotalSize = " + systemTotalSize +
                ", vendorTotalSize = " + vendorTotalSize +
                ", productTotalSize = " + productTotalSize);
        return systemTotalSize + vendorTotalSize + productTotalSize;
    }

    /**
     * Thin wrappers over the long-returning StatFs getters.
     */
    private static long getBlockSizeCompat(StatFs stat) {
        return stat.getBlockSizeLong();
    }

    private static long getBlockCountCompat(StatFs stat) {
        return stat.getBlockCountLong();
    }

    private static long getAvailableBlocksCompat(StatFs stat) {
        return stat.getAvailableBlocksLong();
    }

    /**
     * Resolves the parent directory to its canonical form first, so links higher in the path do
     * not matter. It then reports a link when the file's canonical path differs from its absolute
     * one. Example: /vendor pointing to /system/vendor resolves to /system/vendor, which differs,
     * so it is a link. An IOException counts as not a link.
     */
    private static boolean isSymlink(String filePath) {
        File file = new File(filePath);
        boolean isSymlink;
        try {
            if (file.getParent() != null) {
                File canonicalDir = file.getParentFile().getCanonicalFile();
                file = new File(canonicalDir, file.getName());
            }
            isSymlink = !file.getCanonicalFile().equals(file.getAbsoluteFile());
        } catch (IOException e) {
            e.printStackTrace();
            isSymlink = false;
        }
        LogUtils.d(TAG, "path = " + filePath + ", isSymlink = " + isSymlink);
        return isSymlink;
    }

    /*
     * get integer GB ram size
     *
     * @param memSize
     *
     * @return integer GB ram size
     */
    private static long getIntegerMemSize(long memSize) {
        // Converts bytes to GiB, then picks the smallest tier (1, 1.5, 2, 3, 4, 6, 8, 16 up to 256
        // GiB) that is at least that size. Example: 5.6 GiB falls in (4, 6] and becomes 6 GiB.
        // Zero, negative or over 256 GiB gives 0.
        float internalTotalSize = memSize / 1024.f / 1024 / 1024;
        float spaceSize;
        if (0 < internalTotalSize && internalTotalSize <= 1) {
            spaceSize = 1;
        } else
            if (1 < internalTotalSize && internalTotalSize <= 1.5) {
                spaceSize = (float) 1.5;
            } else
                if (1.5 < internalTotalSize && internalTotalSize <= 2) {
                    spaceSize = 2;
                } else
                    if (2 < internalTotalSize && internalTotalSize <= 3) {
                        spaceSize = 3;
                    } else
                        if (3 < internalTotalSize && internalTotalSize <= 4) {
                            spaceSize = 4;
                        } else
                            if (4 < internalTotalSize && internalTotalSize <= 6) {
                                spaceSize = 6;
                            } else
                                if (6 < internalTotalSize && internalTotalSize <= 8) {
                                    spaceSize = 8;
                                } else
                                    if (8 < internalTotalSize && internalTotalSize <= 16) {
                                        spaceSize = 16;
                                    } else
                                        if (16 < internalTotalSize && internalTotalSize <= 32) {
                                            spaceSize = 32;
                                        } else
                                            if (32 < internalTotalSize && internalTotalSize <= 64) {
                                                spaceSize = 64;
                                            } else
                                                if (64 < internalTotalSize && internalTotalSize <= 128) {
                                                    spaceSize = 128;
                                                } else
                                                    if (128 < internalTotalSize && internalTotalSize <= 256) {
                                                        spaceSize = 256;
                                                    } else {
                                                        spaceSize = 0;
                                                    }
        LogUtils.d(TAG, "getIntegerMemSize: " +
                "internalTotalSize = " + internalTotalSize +
                ", spaceSize = " + spaceSize);
        // Every tier is exactly representable as a float, so converting back yields whole-byte
        // values such as 1610612736 for 1.5 GiB.
        return (long) (spaceSize * 1024 * 1024 * 1024);
    }
}
