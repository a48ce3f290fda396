package app.util2;

import android.content.Context;

import ho.j0_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import al.l_2;
import on.s_2;
import xk.a_2;
import xk.b_2;

public final class CacheFiles {
    
    public static final CacheFiles INSTANCE = new CacheFiles();
    
    /**
     * Files land in the image cache dir with a .png suffix; an IOException escapes unchecked
     * through sneakyThrow.
     */
    public static final File createTempImageFile(Context context, String name) {
        try {
            l_2.g(context, "context");
            l_2.g(name, "name");
            File imageCacheDir = CacheFiles.getImageCacheDir(context);
            if (!imageCacheDir.exists()) {
                imageCacheDir.mkdirs();
            }
            // Locale.ROOT keeps lowercasing independent of the device locale, so a Turkish locale
            // cannot turn "I" into a dotless "ı".
            Locale locale = Locale.ROOT;
            l_2.f(locale, "ROOT");
            String lowerCase = name.toLowerCase(locale);
            l_2.f(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
            // createTempFile rejects a prefix shorter than three characters with
            // IllegalArgumentException, which the IOException catch does not handle.
            File createTempFile = File.createTempFile(s_2.F(lowerCase, " ", "_", false, 4, null), ".png", imageCacheDir);
            createTempFile.deleteOnExit();
            l_2.f(createTempFile, "file");
            return createTempFile;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }
    
    /**
     * Returns null on any IOException, including one thrown partway through writing. A null
     * extension leaves suffix null, so createTempFile uses ".tmp".
     */
    public final File writeBodyToFile(Context context, j0_2 body, String fileName, String extension) {
        l_2.g(context, "context");
        l_2.g(body, "body");
        l_2.g(fileName, "fileName");
        try {
            File filesCacheDir = CacheFiles.getFilesCacheDir(context);
            if (!filesCacheDir.exists()) {
                filesCacheDir.mkdirs();
            }
            String suffix = extension == null ? null : l_2.n(".", extension);
            File createTempFile = File.createTempFile(fileName, suffix, filesCacheDir);
            if (!createTempFile.exists()) {
                filesCacheDir.mkdirs();
            }
            createTempFile.deleteOnExit();
            InputStream input = body.e();
            Throwable inputError = null;
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(createTempFile);
                Throwable outputError = null;
                // Streams are finished in reverse order of opening: output before input.
                try {
                    l_2.f(input, "input");
                    a_2.b(input, fileOutputStream, 0, 2, null);
                } catch (Throwable copyError) {
                    outputError = copyError;
                    throw copyError;
                } finally {
                    b_2.a(fileOutputStream, outputError);
                }
            } catch (Throwable writeError) {
                inputError = writeError;
                throw writeError;
            } finally {
                b_2.a(input, inputError);
            }
            return createTempFile;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Both directories sit under the app cache dir, whose contents the system may delete when
     * storage runs low.
     */
    public static final File getFilesCacheDir(Context context) {
        l_2.g(context, "context");
        return new File(context.getCacheDir(), "files");
    }
    
    public static final File getImageCacheDir(Context context) {
        l_2.g(context, "context");
        return new File(context.getCacheDir(), "image");
    }
    
    // Rethrows a checked exception without declaring it, so callers see the original exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
