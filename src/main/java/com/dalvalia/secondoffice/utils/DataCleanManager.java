/*
 * Measures and clears the app's cache. getTotalCacheSize sums file lengths under the internal
 * cache folder, and under the external one when external storage is mounted, then formats the
 * total as text. clearAllCache empties the same folders. Both walk the folders recursively.
 */
package com.dalvalia.secondoffice.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小与清理：the app's internal and external cache folders.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // The external cache counts only when mounted; getExternalCacheDir can still be null,
        // which getFolderSize treats as size 0.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes what the folder holds; the folder itself stays.
     */
    private static void deleteDir(File dir) {
        // listFiles gives null for a plain file or an unreadable folder, which is what ends the
        // recursion.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // A folder must be empty before File.delete can remove it, so its contents are removed
            // first.
            deleteDir(file);
            file.delete();
        }
    }

    private static long getFolderSize(File file) throws Exception {
        long size = 0;
        File[] files = file == null ? null : file.listFiles();
        if (files == null) {
            return 0;
        }
        for (File f : files) {
            // Sums byte lengths, descending into each subfolder.
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * An empty cache gives "0.0Byte".
     */
    private static String getFormatSize(double size) {
        // Worked case: 3,670,016 bytes gives 3584 KB; that is at least 1024, so it is divided once
        // to 3.5 with i at 1 and shown as "3.50MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int i = 0;
        // Stops at TB, so units[i] stays in range even for huge totals.
        while (kiloByte >= 1024 && i < units.length - 1) {
            kiloByte /= 1024;
            i++;
        }
        // Rounds half up to exactly two decimals, and toPlainString avoids exponent notation.
        return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
