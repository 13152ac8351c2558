package com.ll.l_lib.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The app's cache: its internal cache folder and, when there is one, its external cache folder.
 */
public class CacheDataManager {

    /** Total size of the cache folders, in MB with one decimal, e.g. "0.0MB". */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir() is null when shared storage is unavailable; getFolderSize counts
        // that as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // Example: 1,572,864 bytes / 1,048,576 gives "1.5MB"; 52,429 bytes is just over 0.05 and
        // rounds half up to "0.1MB".
        return BigDecimal.valueOf(size).divide(BigDecimal.valueOf(1024 * 1024), 1, RoundingMode.HALF_UP)
                .toPlainString() + "MB";
    }

    /** Deletes everything inside the cache folders (the folders themselves stay). */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        for (File child : file.listFiles()) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        for (File child : dir.listFiles()) {
            deleteContents(child);
            // The child is emptied first because File.delete() only removes empty folders.
            child.delete();
        }
    }
}
