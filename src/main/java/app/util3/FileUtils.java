package app.util3;

import android.content.Context;
import android.os.StatFs;

import java.io.File;

public class FileUtils {

    /**
     * Clear the cache directory.
     *
     * @param context The context
     */
    public static void clearCache(Context context) {
        File cache = context.getApplicationContext().getCacheDir();
        // Only the contents are removed; the cache directory itself remains.
        if (cache != null) {
            deleteRecursively(cache);
        }
    }

    /**
     * Compute the disk cache size.
     *
     * @param sampledir The sampledir
     * @return size of the cache disk
     */
    public static long computeDiskCacheSize(File sampledir) {
        // The default is 5 MiB, used when StatFs rejects the path.
        long size = 5242880;
        try {
            StatFs statFs = new StatFs(sampledir.getAbsolutePath());
            long blockcount = statFs.getBlockCountLong();
            long blocksize = statFs.getBlockSizeLong();
            // We are going to use 1/50 of the total space
            size = blockcount * blocksize / 50;
        } catch (IllegalArgumentException ignored) {
        }
        // Bound inside min 5MB and max 50MB range
        return Math.max(Math.min(size, 52428800), 5242880);
    }

    /**
     * Delete the contents of a directory recursively.
     *
     * @param fileOrDirectory The folder or file
     */
    public static void deleteRecursively(File fileOrDirectory) {
        // listFiles returns null for a plain file or on an I/O error, and then nothing is deleted.
        // The argument itself is never deleted.
        File[] children = fileOrDirectory.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // Child directories are emptied first because a directory must be empty before
                    // delete succeeds.
                    deleteRecursively(child);
                }
                child.delete();
            }
        }
    }

    /**
     * Get the subdirectory given parent directory and subdirectory name.
     *
     * @param context    The context
     * @param uniqueName The subdirectory name
     * @return directory
     */
    public static File getSubDirectory(Context context, String uniqueName) {
        String path = new File(context.getApplicationContext().getCacheDir(), uniqueName).getPath();
        File file = new File(path);
        // Creates the directory and any missing parents on first use.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }
}
