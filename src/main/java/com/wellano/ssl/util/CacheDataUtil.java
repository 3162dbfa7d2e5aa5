/*
 * Sums the bytes under the app's internal and external cache directories by walking them
 * recursively, and empties both trees by deleting children before their parents.
 */
package com.wellano.ssl.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小与清理（内部缓存目录和外部缓存目录），大小按 "0.0M" 的格式给出。
 */
public class CacheDataUtil {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // Divides by 1048576 (1024 × 1024). Example: 1572864 bytes gives "1.5M". Locale.US keeps
        // '.' as the decimal separator.
        return String.format(Locale.US, "%.1fM", size / 1048576.0);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        // getExternalCacheDir can return null when external storage is unavailable; null or a
        // missing path counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null on an I/O error or when access is denied, and such a directory
        // then adds 0.
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Removes everything inside dir but leaves dir itself in place. Each subdirectory is emptied
     * first because File.delete fails on a non-empty directory, and delete results are ignored.
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File child : files) {
                if (child.isDirectory()) {
                    deleteDir(child);
                }
                child.delete();
            }
        }
    }
}
